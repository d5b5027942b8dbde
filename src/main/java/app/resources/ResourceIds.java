package app.resources;

//Static integer resource IDs for analytics event names, screen names, button labels and other app strings.
public final class ResourceIds {
    /**
     * This is the base value. Any constant's value is 2131886080 plus the number of declarations
     * above it, so Cancel, the eighth, is 2131886087.
     */
    public static final int Allow = 2131886080;
    public static final int Any;
    public static final int Auto;
    public static final int Battery;
    public static final int Blank = 2131886084;
    public static final int Call;
    public static final int Callback;
    public static final int Cancel = 2131886087;
    /**
     * Analytics event names follow Screen_Area_Action. This group's values continue the same
     * sequence as the plain labels around it, so ID ranges cannot tell the two kinds apart.
     */
    public static final int CarProfile_Actions_CancelButtonPushed = 2131886088;
    public static final int CarProfile_Actions_CarSettingsButtonPushed = 2131886089;
    public static final int CarProfile_Actions_Edit;
    public static final int CarProfile_Actions_ManageUsersButtonPushed;
    public static final int CarProfile_Edit_FieldEdit = 2131886092;
    public static final int CarProfile_Main_ActionsButtonPushed = 2131886093;
    public static final int CarProfile_Main_ScreenOpened;
    public static final int CarProfile_ManageUsers_AddUserButtonPushed;
    public static final int CarProfile_ManageUsers_RemoveUserButtonPushed;
    public static final int CarProfile_Notification_ScreenOpened = 2131886097;
    public static final int CarTelematics;
    /**
     * The names are in byte-wise alphabetical order, so the underscore in Car_Profile sorts after
     * the letters in CarTelematics. A new name must go where that ordering puts it, or the derived
     * values stop matching their positions.
     */
    public static final int Car_Profile = 2131886099;
    public static final int Chat;
    public static final int Complete;
    public static final int Connect_your_car;
    public static final int Credit_AvailableCars_BackButtonPushed;
    public static final int Credit_AvailableCars_CarSelected;
    public static final int Credit_AvailableCars_ScreenOpened;
    public static final int Credit_CheckDetails_BackButtonPushed;
    public static final int Credit_CheckDetails_EnrollButtonPushed;
    public static final int Credit_CheckDetails_ScreenOpened;
    public static final int Credit_CreditDetails_BackButtonPushed;
    public static final int Credit_CreditDetails_CheckButtonPushed = 2131886110;
    public static final int Credit_CreditDetails_PeriodSelected;
    public static final int Credit_CreditDetails_ScreenOpened;
    public static final int Credit_DealerMap_BackButtonPushed = 2131886113;
    public static final int Credit_DealerMap_DealerSelected = 2131886114;
    public static final int Credit_SelectBrand_BrandSelected;
    public static final int Credit_SelectBrand_ScreenOpened;
    public static final int Credit_SelectDealer_CloseButtonPushed;
    public static final int Credit_SelectDealer_DealerSelected;
    public static final int Credit_SelectDealer_MapButtonPushed = 2131886119;
    public static final int Credit_SelectDealer_ScreenOpened;
    public static final int Credit_Success_OKButtonPushed;
    public static final int Credit_Success_ScreenOpened;
    /**
     * The DAF_ events cover the activation flow: method, type, by serial, by VIN, QR recognition,
     * mileage input and the brand, dealer, model and year pickers.
     */
    public static final int DAF_ActivationMethod_BySerialButtonPushed;
    public static final int DAF_ActivationMethod_ByVINButtonPushed;
    public static final int DAF_ActivationMethod_ScreenOpened;
    public static final int DAF_ActivationType_ScreenOpened;
    public static final int DAF_ActivationType_WithTelematicsButtonPushed = 2131886127;
    public static final int DAF_ActivationType_WithoutTelematicsButtonPushed;
    public static final int DAF_BySerial_ErrorMessageShown;
    public static final int DAF_BySerial_ManualInput = 2131886130;
    public static final int DAF_BySerial_OKButtonPushed;
    public static final int DAF_BySerial_QRButtonPushed;
    public static final int DAF_BySerial_UseVinButtonPushed;
    public static final int DAF_ByVIN_ErrorMessageShown;
    public static final int DAF_ByVIN_Input;
    public static final int DAF_ByVIN_OKButtonPushed;
    public static final int DAF_CarProfile_ScreenOpened;
    public static final int DAF_ErrorMessage_UserSelection;
    public static final int DAF_InputMileage_Input;
    public static final int DAF_InputMileage_SaveButtonPushed;
    public static final int DAF_QRRecognition_BackButtonPushed = 2131886141;
    /**
     * This event's value is 2131886142, which is the base plus 62, matching its sixty-third place
     * in the list.
     */
    public static final int DAF_QRRecognition_CameraAccessPromptStatus = 2131886142;
    public static final int DAF_QRRecognition_TakePhotoButtonPushed = 2131886143;
    public static final int DAF_SelectBrand_ItemSelected;
    public static final int DAF_SelectBrand_ScreenOpened;
    public static final int DAF_SelectDealer_ItemSelected;
    public static final int DAF_SelectDealer_ScreenOpened;
    public static final int DAF_SelectModel_ItemSelected;
    public static final int DAF_SelectModel_ScreenOpened;
    public static final int DAF_SelectYear_ItemSelected;
    public static final int DAF_SelectYear_ScreenOpened;
    public static final int Dashboard;
    public static final int Dashboard_IndicatorLog_ScreenOpen = 2131886153;
    public static final int Dashboard_Indicator_BackButtonPushed;
    public static final int Dashboard_Indicator_ScreenOpened;
    public static final int Dashboard_Main_CarProfileButtonPushed = 2131886156;
    public static final int Dashboard_Main_DrivingScoreBlockPushed;
    public static final int Dashboard_Main_HealthCheckBlockPushed;
    public static final int Dashboard_Main_IndicatorPushed;
    public static final int Dashboard_Main_MapPushed;
    public static final int Dashboard_Main_ScreenOpened;
    public static final int Dealer_contacts;
    public static final int Dealers;
    public static final int Dealers_Contacts_ScreenOpened;
    public static final int Dealers_News_ScreenOpened;
    public static final int Dealers_Services_ScreenOpened;
    public static final int Dealers_Shop_ScreenOpened;
    public static final int Device_Activated;
    public static final int DrivingScore_Main_BackButtonPushed;
    public static final int DrivingScore_Main_DatePickerPushed = 2131886170;
    public static final int DrivingScore_Main_ScreenOpened;
    public static final int DrivingScore_Main_Scroll;
    public static final int Email;
    public static final int Employee_contacts;
    public static final int Engine = 2131886175;
    public static final int Failed;
    /**
     * FalseValue and TrueValue sit far apart because the sort is by full name, not by meaning.
     * Code that pairs them must refer to each constant by name, not by a value offset.
     */
    public static final int FalseValue;
    public static final int Financial = 2131886178;
    public static final int FromScreen;
    public static final int Fuel;
    public static final int Green = 2131886181;
    public static final int GuestUserAccessRevoked = 2131886182;
    public static final int GuestUserDisconnected = 2131886183;
    public static final int HealthCheck_Archive_ItemOpened;
    public static final int HealthCheck_Archive_ScreenOpened;
    public static final int HealthCheck_ContactDealer_ActionSelected = 2131886186;
    public static final int HealthCheck_ContactDealer_DealerSelected;
    public static final int HealthCheck_Main_ArchiveButtonPushed = 2131886188;
    public static final int HealthCheck_Main_ContactDealer;
    public static final int HealthCheck_Main_ErrorMessageShown = 2131886190;
    public static final int HealthCheck_Main_ScanButtonPushed;
    public static final int HealthCheck_Main_ScreenOpened = 2131886192;
    public static final int HealthCheck_Main_WelcomeMessageShown = 2131886193;
    public static final int HealthCheck_Reminder_LaterButtonPushed;
    /**
     * Screen-open events are spelled ScreenOpened, ScreenOpen, Screenopen and Screenopened in
     * different places. Each spelling is its own constant, so a lookup by name must use the exact
     * case shown.
     */
    public static final int HealthCheck_Reminder_Screenopen = 2131886195;
    public static final int HealthCheck_Reminder_StartDiagnosticsButtonPushed;
    public static final int Health_check_report_unavailable = 2131886197;
    public static final int Help_and_support;
    public static final int History;
    public static final int HistoryItem_Actions_CancelButtonPushed = 2131886200;
    public static final int HistoryItem_Actions_ShareButtonPushed = 2131886201;
    public static final int HistoryItem_Main_ActionsButtonPushed = 2131886202;
    public static final int HistoryItem_Main_BackButtonPushed;
    public static final int HistoryItem_Main_ScreenOpened;
    public static final int History_Calendar_DateRangePicked;
    public static final int History_Filter_ApplyButtonPushed;
    public static final int History_Filter_CalendarButtonPushed;
    public static final int History_Filter_ItemSelected = 2131886208;
    public static final int History_Filter_ResetButtonPushed;
    public static final int History_Main_CardSwiped = 2131886210;
    public static final int History_Main_FilterButtonPushed = 2131886211;
    public static final int History_Main_ItemSelected;
    public static final int History_Main_ProfileButtonPushed = 2131886213;
    /**
     * History_Main_Screenopened has a lowercase "o" and still keeps its place between
     * ProfileButtonPushed and ShareButtonPushed. Renaming it to the usual casing would not move
     * it, but any name-based lookup would break.
     */
    public static final int History_Main_Screenopened;
    public static final int History_Main_ShareButtonPushed;
    public static final int InProgress = 2131886216;
    public static final int Inbox;
    public static final int Incorrect;
    public static final int InnerTemp;
    public static final int Insurance = 2131886220;
    public static final int Insurance_InsuranceDetails_CarSelected = 2131886221;
    public static final int Insurance_InsuranceDetails_FileAdded = 2131886222;
    public static final int Insurance_InsuranceDetails_InsuranceTypeSelected;
    public static final int Insurance_InsuranceDetails_PeriodSelected;
    public static final int Insurance_InsuranceDetails_RequestButtonPushed;
    public static final int Insurance_InsuranceDetails_ScreenOpened;
    public static final int Insurance_Map_BackButtonPushed = 2131886227;
    public static final int Insurance_Map_DealerSelected = 2131886228;
    public static final int Insurance_SelectDealer_BackButtonPushed = 2131886229;
    public static final int Insurance_SelectDealer_DealerSelected;
    public static final int Insurance_SelectDealer_MapButtonPushed = 2131886231;
    public static final int Insurance_SelectDealer_ScreenOpened;
    public static final int Insurance_Success_OKButtonPushed;
    public static final int Insurance_Success_ScreenOpened;
    public static final int InvitationFailed = 2131886235;
    public static final int InvitationOK = 2131886236;
    public static final int Login_CountrySelection_CountrySelected;
    public static final int Login_CountrySelection_ScreenOpened;
    public static final int Login_Main_AcceptButtonPushed;
    public static final int Login_Main_ChangeCountryButtonPushed;
    public static final int Login_Main_ScreenOpened;
    public static final int Maintenance = 2131886242;
    public static final int Maintenance_CheckDetails_BackButtonPushed = 2131886243;
    public static final int Maintenance_CheckDetails_EnrollButtonPushed;
    public static final int Maintenance_CheckDetails_ScreenOpened;
    public static final int Maintenance_DealerMap_BackButtonPushed = 2131886246;
    public static final int Maintenance_DealerMap_DealerSelected = 2131886247;
    public static final int Maintenance_MaintenanceDetails_BackButtonPushed;
    public static final int Maintenance_MaintenanceDetails_CarSelectionBlockPushed = 2131886249;
    public static final int Maintenance_MaintenanceDetails_CheckButtonPushed = 2131886250;
    public static final int Maintenance_MaintenanceDetails_DateTimeSelected;
    public static final int Maintenance_MaintenanceDetails_DescriptionInput;
    public static final int Maintenance_MaintenanceDetails_FileAdded = 2131886253;
    public static final int Maintenance_MaintenanceDetails_MaintenanceTypeSelected;
    public static final int Maintenance_MaintenanceDetails_ScreenOpened;
    public static final int Maintenance_SelectDealer_CloseButtonPushed = 2131886256;
    public static final int Maintenance_SelectDealer_DealerSelected;
    public static final int Maintenance_SelectDealer_MapButtonPushed = 2131886258;
    public static final int Maintenance_SelectDealer_ScreenOpened;
    public static final int Maintenance_SelectServiceman_BackButtonPushed;
    public static final int Maintenance_SelectServiceman_ScreenOpened;
    public static final int Maintenance_SelectServiceman_ServicemanSelected;
    public static final int Maintenance_SelectServiceman_SkipButtonPushed;
    public static final int Maintenance_Success_OKButtonPushed;
    public static final int Maintenance_Success_ScreenOpened;
    public static final int Manual;
    public static final int Map_Main_CreateRouteButtonPushed = 2131886267;
    public static final int Map_Main_ScreenOpened = 2131886268;
    public static final int Map_Main_ShareLocationButtonPushed = 2131886269;
    public static final int News;
    public static final int Notification_inbox;
    public static final int OK;
    public static final int Other = 2131886273;
    public static final int OuterTemp;
    public static final int Parking;
    public static final int Personal_offer;
    public static final int PhoneInput_Main_BackButtonPushed;
    public static final int PhoneInput_Main_NextButtonPushed;
    public static final int PhoneInput_Main_PrefixButtonPushed;
    public static final int PhoneInput_Main_ScreenOpened;
    public static final int PhoneInput_Main_SkipButtonPushed;
    public static final int PhoneInput_PrefixSelection_PrefixSelected;
    public static final int PhoneInput_PrefixSelection_ScreenOpened;
    public static final int Photo = 2131886284;
    public static final int Plate_number = 2131886285;
    public static final int Profile = 2131886286;
    public static final int PushNotificationOpened = 2131886287;
    public static final int PushNotificationReceived;
    public static final int QR_Code;
    /**
     * The RCC_Commands_ events record sent commands. The RCC_Main_ events record the button
     * gestures, with Pushed and Dragged as separate events for each control.
     */
    public static final int RCC_Commands_CommandSentBlink;
    public static final int RCC_Commands_CommandSentLock;
    public static final int RCC_Commands_CommandSentStart;
    public static final int RCC_Commands_CommandSentStop;
    public static final int RCC_Commands_CommandSentTrunk_lock;
    public static final int RCC_Commands_CommandSentTrunk_unlock;
    public static final int RCC_Commands_CommandSentUnlock;
    public static final int RCC_Main_BlinkButtonPushed;
    public static final int RCC_Main_CarProfileButtonPushed = 2131886298;
    public static final int RCC_Main_LockButtonDragged;
    public static final int RCC_Main_LockButtonPushed;
    public static final int RCC_Main_MapButtonPushed;
    public static final int RCC_Main_ScreenOpened;
    public static final int RCC_Main_StartButtonDragged;
    public static final int RCC_Main_StartButtonPushed;
    public static final int RCC_Main_StopButtonDragged;
    public static final int RCC_Main_StopButtonPushed;
    public static final int RCC_Main_TrunkLockButtonDragged;
    public static final int RCC_Main_TrunkLockButtonPushed;
    public static final int RCC_Main_TrunkUnlockButtonDragged;
    public static final int RCC_Main_TrunkUnlockButtonPushed;
    public static final int RCC_Main_UnlockButtonDragged;
    public static final int RCC_Main_UnlockButtonPushed;
    public static final int RCC_Map_CloseButtonPushed;
    public static final int RCC_Map_CreateRouteButtonPushed;
    public static final int RCC_Map_ScreenOpened;
    public static final int RCC_Map_ShareButtonPushed;
    /**
     * RSA is both a section label and the prefix of its own events. The bare name sorts first
     * because it is a prefix of the longer names.
     */
    public static final int RSA = 2131886317;
    public static final int RSA_Main_CallButtonPushed;
    public static final int RSA_Main_RequestButtonPushed;
    public static final int RSA_Main_ScreenOpened;
    public static final int RSA_RequestAssistance_SendRequestButtonPushed;
    public static final int RSA_RequestAssistance_TextInput = 2131886322;
    public static final int RSA_RequestSent_OKButtonPushed;
    public static final int Red = 2131886324;
    public static final int Registration_number = 2131886325;
    public static final int Remote_control;
    public static final int Repair = 2131886327;
    public static final int Repair_CheckDetails_BackButtonPushed;
    public static final int Repair_CheckDetails_EnrollButtonPushed;
    public static final int Repair_CheckDetails_ScreenOpened;
    public static final int Repair_DealerMap_BackButtonPushed = 2131886331;
    public static final int Repair_DealerMap_DealerSelected = 2131886332;
    public static final int Repair_RepairDetails_BackButtonPushed;
    public static final int Repair_RepairDetails_CarSelectionPushed;
    public static final int Repair_RepairDetails_CheckButtonPushed = 2131886335;
    public static final int Repair_RepairDetails_DateTimeSelected;
    public static final int Repair_RepairDetails_DescriptionInput;
    public static final int Repair_RepairDetails_FileAdded = 2131886338;
    public static final int Repair_RepairDetails_ScreenOpened;
    public static final int Repair_SelectDealer_CloseButtonPushed = 2131886340;
    public static final int Repair_SelectDealer_DealerSelected;
    public static final int Repair_SelectDealer_MapButtonPushed = 2131886342;
    public static final int Repair_SelectDealer_ScreenOpened = 2131886343;
    public static final int Repair_SelectServiceman_BackButtonPushed;
    public static final int Repair_SelectServiceman_ScreenOpened;
    public static final int Repair_SelectServiceman_ServicemanSelected;
    public static final int Repair_SelectServiceman_SkipButtonPushed;
    public static final int Repair_Success_OKButtonPushed;
    public static final int Repair_Success_ScreenOpened;
    public static final int Request;
    public static final int RequestSent = 2131886351;
    public static final int Request_status = 2131886352;
    public static final int Route;
    public static final int Service_mode = 2131886354;
    public static final int Services_Main_CreditButtonPushed;
    public static final int Services_Main_InsuranceButtonPushed;
    public static final int Services_Main_MaintenanceButtonPushed;
    public static final int Services_Main_RepairButtonPushed;
    public static final int Services_Main_SparePartsButtonPushed;
    public static final int Services_Main_TestDriveButtonPushed;
    public static final int Settings = 2131886361;
    public static final int SideMenu_SideMenu_ItemPushed;
    public static final int SideMenu_SideMenu_Opened;
    public static final int SignIn_BanScreen_ScreenOpened = 2131886364;
    public static final int SignIn_EULA_Agree = 2131886365;
    public static final int SignIn_EULA_Decline = 2131886366;
    public static final int SignIn_PIN_CorrectPIN;
    public static final int SignIn_PIN_WrongPIN;
    public static final int SignIn_TouchID_CancelButtonPushed;
    public static final int SignIn_TouchID_TouchIDFailed;
    public static final int SignIn_TouchID_TouchIDOK;
    public static final int SignUp_FillProfile_DoneButtonPushed;
    public static final int SignUp_FillProfile_LicenseAgreementButtonPushed = 2131886373;
    /**
     * The misspelled PhoneConfitmation is part of the event names themselves. Correcting it
     * changes both the identifiers and their sorted positions.
     */
    public static final int SignUp_PhoneConfitmation_OTPInput;
    public static final int SignUp_PhoneConfitmation_ResendCodeButtonPushed;
    public static final int SignUp_PinCreating_PinInput1 = 2131886376;
    public static final int SignUp_PinCreating_PinInput2;
    public static final int SignUp_PinCreating_TouchIDAllowed;
    public static final int SignUp_PinCreating_TouchIDNotAllowed = 2131886379;
    public static final int SpareParts_CheckDetails_BackButtonPushed;
    public static final int SpareParts_CheckDetails_EnrollButtonPushed;
    public static final int SpareParts_CheckDetails_ScreenOpened;
    public static final int SpareParts_DealerMap_BackButtonPushed = 2131886383;
    public static final int SpareParts_DealerMap_DealerSelected = 2131886384;
    public static final int SpareParts_SelectDealer_CloseButtonPushed = 2131886385;
    public static final int SpareParts_SelectDealer_DealerSelected;
    public static final int SpareParts_SelectDealer_MapButtonPushed = 2131886387;
    public static final int SpareParts_SelectDealer_ScreenOpened;
    public static final int SpareParts_SparePartsDetails_BackButtonPushed;
    public static final int SpareParts_SparePartsDetails_CarSelectionPushed;
    public static final int SpareParts_SparePartsDetails_CheckButtonPushed = 2131886391;
    public static final int SpareParts_SparePartsDetails_DescriptionInput;
    public static final int SpareParts_SparePartsDetails_FileAdded = 2131886393;
    public static final int SpareParts_SparePartsDetails_ScreenOpened = 2131886394;
    public static final int SpareParts_Success_OKButtonPushed;
    public static final int SpareParts_Success_ScreenOpened;
    public static final int Spare_parts = 2131886397;
    public static final int SpecialOfferOpened;
    public static final int Special_Offer;
    public static final int State = 2131886400;
    public static final int Status;
    public static final int Support = 2131886402;
    public static final int Support_button = 2131886403;
    public static final int TestDrive_AvailableCars_BackButtonPushed;
    public static final int TestDrive_AvailableCars_CarSelected;
    public static final int TestDrive_AvailableCars_ScreenOpened;
    public static final int TestDrive_CarDetails_BackButtonPushed = 2131886407;
    public static final int TestDrive_CarDetails_EnrollButtonPushed = 2131886408;
    public static final int TestDrive_CarDetails_ScreenOpened = 2131886409;
    public static final int TestDrive_CheckDetails_BackButtonPushed;
    public static final int TestDrive_CheckDetails_EnrollButtonPushed;
    public static final int TestDrive_CheckDetails_ScreenOpened;
    public static final int TestDrive_DateTime_BackButtonPushed;
    public static final int TestDrive_DateTime_DateTimeSelected;
    public static final int TestDrive_Map_BackButtonPushed = 2131886415;
    public static final int TestDrive_Map_DealerSelected = 2131886416;
    public static final int TestDrive_SelectBrand_BrandSelected;
    public static final int TestDrive_SelectBrand_ScreenOpened;
    public static final int TestDrive_SelectDealer_BackButtonPushed;
    public static final int TestDrive_SelectDealer_DealerSelected;
    public static final int TestDrive_SelectDealer_MapButtonPushed = 2131886421;
    public static final int TestDrive_SelectDealer_ScreenOpened;
    public static final int TestDrive_Success_OKButtonPushed;
    public static final int TestDrive_Success_ScreenOpened;
    public static final int Test_drive = 2131886425;
    public static final int Towing;
    public static final int Transmission = 2131886427;
    public static final int TrueValue;
    public static final int Type;
    public static final int Unavailable = 2131886430;
    /**
     * The UserProperties_ constants name user property keys together with their allowed values.
     * For example, MembershipStatus is followed by ActivePaid, ExpiredPaid and NA, and UserType by
     * its five kinds.
     */
    public static final int UserProperties_MembershipExpiration;
    public static final int UserProperties_MembershipPlan;
    public static final int UserProperties_MembershipStatus;
    public static final int UserProperties_MembershipStatus_ActivePaid;
    public static final int UserProperties_MembershipStatus_ExpiredPaid;
    public static final int UserProperties_MembershipStatus_NA;
    public static final int UserProperties_UserNSC;
    public static final int UserProperties_UserType;
    public static final int UserProperties_UserType_Connected_Car;
    public static final int UserProperties_UserType_RCC;
    public static final int UserProperties_UserType_Unauthorized;
    public static final int UserProperties_UserType_Unconnected_Car;
    public static final int UserProperties_UserType_Without_Car;
    public static final int UserState;
    public static final int Verified;
    public static final int WithText;
    public static final int WithoutText;
    /**
     * Yellow, at 2131886448, is the last capitalised name. The lowercase abc_ names that follow
     * all sort after every uppercase letter and continue the sequence without a gap.
     */
    public static final int Yellow = 2131886448;
    /**
     * The abc_ entries are action bar and chooser strings. They share the same numbering, so
     * 2131886449 immediately follows Yellow.
     */
    public static final int abc_action_bar_home_description = 2131886449;
    public static final int abc_action_bar_up_description = 2131886450;
    public static final int abc_action_menu_overflow_description = 2131886451;
    public static final int abc_action_mode_done = 2131886452;
    public static final int abc_activity_chooser_view_see_all = 2131886453;
}
