/*
 * Maps a view's layout id and root tag to the single binding object that wraps that inflated view,
 * and turns a root tag string back into its layout id. A static SparseIntArray converts each
 * LayoutIds value into a dense local number from 1 to 175. getDataBinder splits that number into
 * blocks of fifty and passes it to one of four private methods, which compare the view's tag with
 * one exact string before building the binding. getLayoutId reads a separate tag-to-id HashMap
 * kept in a nested class. Both tables are filled once, at class initialization.
 */
package app.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ListItemBinding;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ListItemBinding3;
import app.ui.binding.InputFieldBinding3;
import app.ui.binding.DealerDetailsBinding;
import app.ui.binding.DealersMapBindingImpl;
import app.ui.binding.DealersMapBinding2;
import app.ui.binding.DealersSearchBinding;
import app.ui.binding.SettingExpandableBinding2;
import app.ui.binding.EulaBindingImpl;
import app.ui.binding.ListStateBinding;
import app.ui.binding.MapBinding3;
import app.ui.binding.ToolbarDataContainerBinding;
import app.ui.binding.InputFieldBinding2;
import app.ui.binding.DataContainerBinding;
import app.ui.binding.MapFragmentBindingImpl;
import app.ui.binding.ChannelsBinding;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.SettingsBindingImpl2;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.TocToolbarBinding;
import app.ui.binding.SettingsScheduleBinding;
import app.ui.binding.ListConfigBinding;
import app.ui.binding.ListCardBindingImpl;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProfileSettingsBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.DashboardListBindingImpl;
import app.ui.binding.DashboardLocationBinding;
import app.ui.binding.DashboardCardBindingImpl;
import app.ui.binding.HealthCheckCardBindingImpl;
import app.ui.binding.DashboardBinding2;
import app.ui.binding.IconTextButtonBinding;
import app.ui.binding.CarCreationBinding;
import app.ui.binding.PhoneInputBinding3;
import app.ui.binding.NewsDetailBinding3;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.VinInputBindingImpl;
import app.ui.binding.ListToolbarBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.CatalogVehicleInfoBindingImpl;
import app.ui.binding.SearchBinding;
import app.ui.binding.DataListBindingImpl;
import app.ui.binding.ServiceDetailBinding;
import app.ui.binding.ServiceRequestBinding;
import app.ui.binding.DashboardRefreshBinding;
import app.ui.binding.DealersMapBinding3;
import app.ui.binding.DealersMapBinding4;
import app.ui.binding.DealersListBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ListItemBinding2;
import app.ui.binding.MapHistoryBinding;
import app.ui.binding.IndicatorBindingImpl;
import app.ui.binding.InsuranceServiceFormBinding;
import app.ui.binding.InsuranceServiceBinding;
import app.ui.binding.MaintenanceFormBinding;
import app.ui.binding.ServiceRequestBinding2;
import app.ui.binding.ServiceRequestBinding3;
import app.ui.binding.ModelsPagerBinding;
import app.ui.binding.AppBarDataBinding;
import app.ui.binding.NscLoginBinding;
import app.ui.binding.SmsInputBinding2;
import app.ui.binding.PhoneFormBinding;
import app.ui.binding.PhoneInputBinding2;
import app.ui.binding.PhoneChangedBinding;
import app.ui.binding.LoginScreenBinding;
import app.ui.binding.PinCreateBinding2;
import app.ui.binding.PinInputBinding;
import app.ui.binding.RccPanelBinding;
import app.ui.binding.RepairDetailBinding;
import app.ui.binding.RepairServiceRequestBinding;
import app.ui.binding.RepairServiceBinding;
import app.ui.binding.EmptyStateDataBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.RecyclerBinding2;
import app.ui.binding.ShopFilterBinding;
import app.ui.binding.ServiceRecordBinding;
import app.ui.binding.ServiceRecordBinding2;
import app.ui.binding.ContainerItemBinding;
import app.ui.binding.VehicleDetailBinding;
import app.ui.binding.TestDriveBinding;
import app.ui.binding.TestDriveServiceBinding;
import app.ui.binding.ShopFilterBinding2;
import app.ui.binding.ProfileInputBinding;
import app.ui.binding.ProfileNameBinding;
import app.ui.binding.FragmentUserProfileBinding;
import app.ui.binding.ProfileRefreshBinding;
import app.ui.binding.StatisticsBinding2;
import app.ui.binding.ShimmerImageBinding;
import app.ui.binding.VehicleInfoBinding;
import app.ui.binding.VehicleDetailsBinding;
import app.ui.binding.BrandItemBinding3;
import app.ui.binding.TitleSubtitleBinding2;
import app.ui.binding.TitleSubtitleBinding3;
import app.ui.binding.DealerContactBinding2;
import app.ui.binding.DealerCardBinding;
import app.ui.binding.DealerSelectBinding;
import app.ui.binding.DealerItemBinding4;
import app.ui.binding.ItemDepartmentBinding;
import app.ui.binding.EmployeeSearchItemBinding;
import app.ui.binding.ActionItemBinding2;
import app.ui.binding.CountTextBinding;
import app.ui.binding.BrandItemBinding2;
import app.ui.binding.EmployeeItemBinding;
import app.ui.binding.ImageInfoBinding;
import app.ui.binding.ImageRadioItemBinding;
import app.ui.binding.RadioOptionBinding;
import app.ui.binding.ImageHintBinding;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.ShopListItemBinding2;
import app.ui.binding.ItemTextOnlyBinding;
import app.ui.binding.UserVehicleBinding;
import app.ui.binding.DayHoursBinding;
import app.ui.binding.AchievementScoreBinding;
import app.ui.binding.NewsDetailBinding;
import app.ui.binding.CountBadgeBinding;
import app.ui.binding.DealerItemBinding2;
import app.ui.binding.BottomDealerCardInfoBinding;
import app.ui.binding.DealerItemBinding3;
import app.ui.binding.CarDetailItemBinding;
import app.ui.binding.CatalogVehicleBinding2;
import app.ui.binding.ScoreChartBinding;
import app.ui.binding.DealerInfoBinding;
import app.ui.binding.DealerInfoBinding2;
import app.ui.binding.DealerMapBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.PagerIndicatorBinding;
import app.ui.binding.PagerBinding3;
import app.ui.binding.PagerIndicatorBinding2;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.RouteTitleBinding;
import app.ui.binding.StatusCardBinding;
import app.ui.binding.ItemActionBinding;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.MaintenanceItemBinding;
import app.ui.binding.MapViewBinding;
import app.ui.binding.ShareRouteBindingImpl;
import app.ui.binding.SettingsExpandableBinding2;
import app.ui.binding.SwitchSettingsBinding;
import app.ui.binding.PhoneNumberBinding2;
import app.ui.binding.PipsProgressBindingImpl;
import app.ui.binding.CarProfileBinding;
import app.ui.binding.VehicleFormBinding;
import app.ui.binding.RccItemBinding;
import app.ui.binding.StockVehicleBinding;
import app.ui.binding.RadioSwitchBinding;
import app.ui.binding.RequestHistoryBinding;
import app.ui.binding.CircleProgressBinding;
import app.ui.binding.EditTextBinding;
import app.ui.binding.ButtonBindingImpl;
import app.ui.binding.DealerBadgeBinding;
import app.ui.binding.CountryItemBinding;
import app.ui.binding.RetryBinding;
import app.ui.binding.SettingSeekBarBinding;
import app.ui.binding.SettingSeekBarBinding2;
import app.ui.binding.TemperatureSettingBinding;
import app.ui.binding.SettingExpandableBinding;
import app.ui.binding.SeekBarSettingBinding;
import app.ui.binding.SeekBarSettingBinding2;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.TitleSubtitleBinding4;
import app.ui.binding.MileageRangeBindingImpl;
import app.ui.binding.PriceRangeBindingImpl;
import app.ui.binding.VehicleDetailsBinding2;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.DashboardCardBinding;
import app.ui.binding.CommentInputBinding;
import app.ui.binding.CarConnectBinding;
import app.ui.binding.ActionButtonBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers the data binding runtime's lookups for
 * this module's layouts. It holds no instance state: every field is static final, so all instances
 * share the same two lookup tables and behave identically. Each LAYOUT_ constant below is a local
 * number, not a resource id. The numbers run from 1 to 175 with no gaps, and the block dispatch in
 * getDataBinder depends on that, because it picks the handler method from the number alone.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not a layout of this mapper" and returns null, so no real
   * layout may ever be given the value 0 without becoming unreachable.
   */
  private static final int LAYOUT_ACTIVITYCARACTIVATIONTRYAGAIN = 1;

  private static final int LAYOUT_ACTIVITYCARCARESETTINGS = 2;

  private static final int LAYOUT_ACTIVITYCARCONNECTIONMETHODS = 3;

  private static final int LAYOUT_ACTIVITYCARCONNECTIONTYPE = 4;

  private static final int LAYOUT_ACTIVITYCONNECTCARBYVIN = 5;

  private static final int LAYOUT_ACTIVITYDEALERINFO = 6;

  private static final int LAYOUT_ACTIVITYDEALERSONMAP = 7;

  private static final int LAYOUT_ACTIVITYDEALERSONMAPHONDA = 8;

  private static final int LAYOUT_ACTIVITYDEALERSSEARCH = 9;

  private static final int LAYOUT_ACTIVITYDRIVERCOMFORTSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYEULAAGREEMENT = 11;

  private static final int LAYOUT_ACTIVITYEULASSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYGEOFENCESETTINGS = 13;

  private static final int LAYOUT_ACTIVITYHISTORYCARD = 14;

  private static final int LAYOUT_ACTIVITYINPUTSERIALNUMBER = 15;

  private static final int LAYOUT_ACTIVITYMANAGEUSERS = 16;

  private static final int LAYOUT_ACTIVITYMAP = 17;

  private static final int LAYOUT_ACTIVITYNEWSFILTER = 18;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSSETTINGS = 19;

  private static final int LAYOUT_ACTIVITYPRIVACYSECURITYSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYPROFILECAR = 21;

  private static final int LAYOUT_ACTIVITYREGISTRATIONDEVICECONTINUE = 22;

  /**
   * The lookup key and tag string that go with this number, set further down, are spelled
   * differently from this constant's name. To trace this layout, search by the value 23 rather
   * than by the constant's wording.
   */
  private static final int LAYOUT_ACTIVITYROADASSISTREQUEST = 23;

  private static final int LAYOUT_ACTIVITYSCHEDULEDSTART = 24;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 25;

  private static final int LAYOUT_ACTIVITYSELECTNATIONAL = 26;

  private static final int LAYOUT_ACTIVITYSERVICEHISTORY = 27;

  /**
   * Numbers 28 and 29 are separate layouts, each with its own tag and binding class, even though
   * their constant names share a prefix. If two layouts had the same number, both lookup entries
   * would point at one case, and the second case label would be a duplicate that Java rejects at
   * compile time.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 28;

  private static final int LAYOUT_ACTIVITYSETTINGSHONDA = 29;

  /**
   * Numbers 30 to 35 hold the dashboard and dialog layouts. Like every other number, each one
   * needs a put in the static lookup, a tag entry in LayoutTags and a case in the block method for
   * its range. Here that method is bindLayouts1To50, because (30 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DASHBOARDCARINDICATORSFIXED = 30;

  private static final int LAYOUT_DASHBOARDCARLOCATION = 31;

  private static final int LAYOUT_DASHBOARDDRIVINGEFFICIENCY = 32;

  private static final int LAYOUT_DASHBOARDHEALTH = 33;

  private static final int LAYOUT_DASHBOARDMYCAR = 34;

  private static final int LAYOUT_DIALOGFULLSCREEN = 35;

  /**
   * 36 begins the fragment_ layouts, which run through 90 and so span the first two dispatch
   * blocks. Numbers 36 to 50 are matched in bindLayouts1To50, and 51 to 90 in bindLayouts51To100.
   */
  private static final int LAYOUT_FRAGMENTADDAUTO = 36;

  private static final int LAYOUT_FRAGMENTADDGUEST = 37;

  private static final int LAYOUT_FRAGMENTARTICLE = 38;

  private static final int LAYOUT_FRAGMENTAUTHUSERDATA = 39;

  private static final int LAYOUT_FRAGMENTAUTHVIN = 40;

  private static final int LAYOUT_FRAGMENTBASELIST = 41;

  private static final int LAYOUT_FRAGMENTCARSETTINGS = 42;

  private static final int LAYOUT_FRAGMENTCATALOGVEHICLEINFO = 43;

  private static final int LAYOUT_FRAGMENTCHAT = 44;

  private static final int LAYOUT_FRAGMENTCITYLIST = 45;

  private static final int LAYOUT_FRAGMENTCREDITDETAILS = 46;

  private static final int LAYOUT_FRAGMENTCREDITRESULT = 47;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 48;

  private static final int LAYOUT_FRAGMENTDEALERSSELECTION = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so its case sits in
   * bindLayouts1To50. If its case were moved into the next method, getDataBinder would never route
   * it there, and the first method's switch would fall through to return null.
   */
  private static final int LAYOUT_FRAGMENTDEALERSSELECTIONHONDA = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to bindLayouts51To100,
   * whose first case is this constant.
   */
  private static final int LAYOUT_FRAGMENTDEALERSSHOP = 51;

  private static final int LAYOUT_FRAGMENTDRIVINGEFFICIENCY = 52;

  private static final int LAYOUT_FRAGMENTEDITTEXTANDSAVE = 53;

  private static final int LAYOUT_FRAGMENTEXPIREDAPIVERSION = 54;

  private static final int LAYOUT_FRAGMENTHISTORYCARD = 55;

  private static final int LAYOUT_FRAGMENTINDICATOR = 56;

  private static final int LAYOUT_FRAGMENTINSURANCEDETAILS = 57;

  private static final int LAYOUT_FRAGMENTINSURANCEINFO = 58;

  private static final int LAYOUT_FRAGMENTMAINTENANCEDETAILS = 59;

  private static final int LAYOUT_FRAGMENTMAINTENANCEENROLL = 60;

  private static final int LAYOUT_FRAGMENTMAINTENANCEENROLLHONDA = 61;

  private static final int LAYOUT_FRAGMENTNEWCARSMODELSSHOP = 62;

  private static final int LAYOUT_FRAGMENTNEWCARSMODIFICATIONSSHOP = 63;

  private static final int LAYOUT_FRAGMENTNSC = 64;

  private static final int LAYOUT_FRAGMENTOTP = 65;

  private static final int LAYOUT_FRAGMENTPHONE = 66;

  private static final int LAYOUT_FRAGMENTPHONECHANGE = 67;

  private static final int LAYOUT_FRAGMENTPHONECHANGED = 68;

  private static final int LAYOUT_FRAGMENTPHONEHONDA = 69;

  private static final int LAYOUT_FRAGMENTPINCREATE = 70;

  private static final int LAYOUT_FRAGMENTPINENTER = 71;

  private static final int LAYOUT_FRAGMENTRCC = 72;

  private static final int LAYOUT_FRAGMENTREPAIRDETAILS = 73;

  private static final int LAYOUT_FRAGMENTREPAIRENROLL = 74;

  private static final int LAYOUT_FRAGMENTREPAIRENROLLHONDA = 75;

  private static final int LAYOUT_FRAGMENTSELECTTIMESLOT = 76;

  private static final int LAYOUT_FRAGMENTSERVICEREQUESTRESULT = 77;

  private static final int LAYOUT_FRAGMENTSERVICES = 78;

  private static final int LAYOUT_FRAGMENTSHOPFILTER = 79;

  private static final int LAYOUT_FRAGMENTSPAREPARTSDETAILS = 80;

  private static final int LAYOUT_FRAGMENTSPAREPARTSRESULT = 81;

  private static final int LAYOUT_FRAGMENTSPLASH = 82;

  private static final int LAYOUT_FRAGMENTSTOCKVEHICLEINFO = 83;

  private static final int LAYOUT_FRAGMENTTESTDRIVEENROLL = 84;

  private static final int LAYOUT_FRAGMENTTESTDRIVEENROLLHONDA = 85;

  private static final int LAYOUT_FRAGMENTUSEDCARSMODELSSHOP = 86;

  private static final int LAYOUT_FRAGMENTUSEREMAILEDIT = 87;

  private static final int LAYOUT_FRAGMENTUSERNAMEEDIT = 88;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 89;

  private static final int LAYOUT_FRAGMENTUSERPROFILEHONDA = 90;

  /**
   * 91 to 117 carry the item_ layout keys. They go through the same exact tag check as every other
   * layout and are split between the second block (91 to 100) and the third (101 to 117).
   */
  private static final int LAYOUT_ITEMAVAILABLEMODELSGRID = 91;

  private static final int LAYOUT_ITEMAVAILABLEMODELSGRIDPREVIEW = 92;

  private static final int LAYOUT_ITEMAVAILABLEMODIFICATIONSGRID = 93;

  private static final int LAYOUT_ITEMAVAILABLEMODIFICATIONSLIST = 94;

  private static final int LAYOUT_ITEMBRANDSGRID = 95;

  private static final int LAYOUT_ITEMCHATMESSAGEINCOMING = 96;

  private static final int LAYOUT_ITEMCHATMESSAGEOUTGOING = 97;

  private static final int LAYOUT_ITEMDEALERCONTACT = 98;

  private static final int LAYOUT_ITEMDEALERSLIST = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, which keeps it in bindLayouts51To100 even
   * though 100 / 50 alone would give 2.
   */
  private static final int LAYOUT_ITEMDEALERSLISTCHOICE = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, handled by bindLayouts101To150.
   */
  private static final int LAYOUT_ITEMDEALERSLISTHONDA = 101;

  private static final int LAYOUT_ITEMDEPARTMENT = 102;

  private static final int LAYOUT_ITEMEMPLOYEELIST = 103;

  private static final int LAYOUT_ITEMIMGTITLESUBTITLE = 104;

  private static final int LAYOUT_ITEMINBOXSETTINGSRETENTIONPERIOD = 105;

  private static final int LAYOUT_ITEMLISTBRAND = 106;

  private static final int LAYOUT_ITEMMASTERSLIST = 107;

  private static final int LAYOUT_ITEMMODELSLIST = 108;

  private static final int LAYOUT_ITEMMODELSLISTSELECTABLE = 109;

  private static final int LAYOUT_ITEMRADIOBUTTON = 110;

  private static final int LAYOUT_ITEMSERVICEDETAIL = 111;

  private static final int LAYOUT_ITEMSERVICESLIST = 112;

  private static final int LAYOUT_ITEMSHOPFILTERALL = 113;

  private static final int LAYOUT_ITEMSTOCKSLIST = 114;

  private static final int LAYOUT_ITEMTEXTONLY = 115;

  private static final int LAYOUT_ITEMUSERVEHICLESLIST = 116;

  private static final int LAYOUT_ITEMWORKDAYDEALER = 117;

  /**
   * 118 to 173 carry the layout_ keys. This run covers the rest of the third block and most of the
   * fourth: 150 is the last case of bindLayouts101To150, and 151 is the first of
   * bindLayouts151To175.
   */
  private static final int LAYOUT_LAYOUTACHIEVEMENTS = 118;

  private static final int LAYOUT_LAYOUTARTICLE = 119;

  private static final int LAYOUT_LAYOUTBADGE = 120;

  private static final int LAYOUT_LAYOUTBOTTOMDEALERCARD = 121;

  private static final int LAYOUT_LAYOUTBOTTOMDEALERCARDHONDA = 122;

  private static final int LAYOUT_LAYOUTBOTTOMDEALERCARDINFOHONDA = 123;

  private static final int LAYOUT_LAYOUTCATALOGCARDETAILSITEM = 124;

  private static final int LAYOUT_LAYOUTCATALOGVEHICLEINFO = 125;

  private static final int LAYOUT_LAYOUTDAILYSCORE = 126;

  private static final int LAYOUT_LAYOUTDEALERDETAILS = 127;

  private static final int LAYOUT_LAYOUTDEALERDETAILSHONDA = 128;

  private static final int LAYOUT_LAYOUTDEALERSONMAP = 129;

  private static final int LAYOUT_LAYOUTEMPTYFOOTER = 130;

  private static final int LAYOUT_LAYOUTGALLERY = 131;

  private static final int LAYOUT_LAYOUTGALLERYWITHONLYBOTTOMGRADIENT = 132;

  private static final int LAYOUT_LAYOUTGALLERYWITHONLYTOPGRADIENT = 133;

  private static final int LAYOUT_LAYOUTGROUPHEADER = 134;

  private static final int LAYOUT_LAYOUTHISTORYCARDTITLE = 135;

  private static final int LAYOUT_LAYOUTINFOROW = 136;

  private static final int LAYOUT_LAYOUTINFOROWWITHDESCRIPTION = 137;

  private static final int LAYOUT_LAYOUTINFOROWWITHOUTTINT = 138;

  private static final int LAYOUT_LAYOUTMAINTENANCETYPE = 139;

  private static final int LAYOUT_LAYOUTMAP = 140;

  private static final int LAYOUT_LAYOUTMAPINFOPANEL = 141;

  private static final int LAYOUT_LAYOUTNOTIFICATIONCARSTATUS = 142;

  private static final int LAYOUT_LAYOUTNOTIFICATIONMARKETINGPREFERENCES = 143;

  private static final int LAYOUT_LAYOUTPHONEINPUT = 144;

  private static final int LAYOUT_LAYOUTPIPS = 145;

  private static final int LAYOUT_LAYOUTPROFILEADDITIONALFIELDS = 146;

  private static final int LAYOUT_LAYOUTPROFILECARCREATION = 147;

  private static final int LAYOUT_LAYOUTRCCDEVICESTATE = 148;

  private static final int LAYOUT_LAYOUTRECOMMENDEDSTOCKCAR = 149;

  /**
   * 150 gives (150 - 1) / 50 = 2, so it is the final case of bindLayouts101To150.
   */
  private static final int LAYOUT_LAYOUTREPLACEMENTCARTYPE = 150;

  /**
   * 151 gives (151 - 1) / 50 = 3, so it is the first case of bindLayouts151To175.
   */
  private static final int LAYOUT_LAYOUTREQUESTHISTORYITEM = 151;

  private static final int LAYOUT_LAYOUTROUTETITLE = 152;

  private static final int LAYOUT_LAYOUTSERVICEDESCRIPTION = 153;

  private static final int LAYOUT_LAYOUTSERVICEENROLL = 154;

  private static final int LAYOUT_LAYOUTSERVICEREQUESTHEADER = 155;

  private static final int LAYOUT_LAYOUTSETTINGCOUNTRY = 156;

  private static final int LAYOUT_LAYOUTSETTINGERROR = 157;

  private static final int LAYOUT_LAYOUTSETTINGEXPANDEDPUNCH = 158;

  private static final int LAYOUT_LAYOUTSETTINGEXPANDEDSPEED = 159;

  private static final int LAYOUT_LAYOUTSETTINGEXPANDEDTEMPERATURETRIGGER = 160;

  private static final int LAYOUT_LAYOUTSETTINGEXPANDEDTRAVELMODE = 161;

  private static final int LAYOUT_LAYOUTSETTINGEXPANDEDTURBOTIMER = 162;

  private static final int LAYOUT_LAYOUTSETTINGRUNNINGDURATION = 163;

  private static final int LAYOUT_LAYOUTSETTINGSCHEDULE = 164;

  private static final int LAYOUT_LAYOUTSHOPFILTERITEM = 165;

  private static final int LAYOUT_LAYOUTSHOPFILTERMILEAGE = 166;

  private static final int LAYOUT_LAYOUTSHOPFILTERPRICE = 167;

  private static final int LAYOUT_LAYOUTSTOCKVEHICLEINFO = 168;

  private static final int LAYOUT_LAYOUTVEHICLESUSER = 169;

  private static final int LAYOUT_LAYOUTVIDEONEWSINFO = 170;

  private static final int LAYOUT_LAYOUTVIEWONLYCARPROPERTY = 171;

  private static final int LAYOUT_LAYOUTVOLTAGEINDICATOR = 172;

  private static final int LAYOUT_LAYOUTWRITECOMMENT = 173;

  /**
   * 174 and 175 are the only numbers outside the activity_, dashboard_, dialog_, fragment_, item_
   * and layout_ runs. Both still fall in the fourth block, since (174 - 1) / 50 = 3 and (175 - 1)
   * / 50 = 3.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 174;

  /**
   * 175 is the highest number and also the capacity given to the SparseIntArray and to the
   * LayoutTags HashMap. A number of 176 would still give (176 - 1) / 50 = 3 and route to
   * bindLayouts151To175. Only a number of 201 or more gives index 4, which the dispatch switch has
   * no branch for.
   */
  private static final int LAYOUT_VIEWSCHEDULEDSTARTEMPTY = 175;

  /**
   * Converts a LayoutIds value, used as the key, into the local number 1 to 175. The constructor
   * argument 175 is only an initial capacity, large enough for the 175 puts below to fit without
   * the arrays growing. An id that is absent from this table yields 0 from get, and both
   * getDataBinder overloads treat 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(175);

  static {
    // This block runs once, during class initialization, before any getDataBinder call can read
    // the table. Each put pairs one layout key with its local number. If two LayoutIds values were
    // ever equal, the later put would replace the earlier one, and the first layout could no
    // longer be reached through this mapper. The order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_car_activation_try_again, LAYOUT_ACTIVITYCARACTIVATIONTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_car_care_settings, LAYOUT_ACTIVITYCARCARESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_car_connection_methods, LAYOUT_ACTIVITYCARCONNECTIONMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_car_connection_type, LAYOUT_ACTIVITYCARCONNECTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_connect_car_by_vin, LAYOUT_ACTIVITYCONNECTCARBYVIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_dealer_info, LAYOUT_ACTIVITYDEALERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_dealers_on_map, LAYOUT_ACTIVITYDEALERSONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_dealers_on_map_honda, LAYOUT_ACTIVITYDEALERSONMAPHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_dealers_search, LAYOUT_ACTIVITYDEALERSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_driver_comfort_settings, LAYOUT_ACTIVITYDRIVERCOMFORTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_eula_agreement, LAYOUT_ACTIVITYEULAAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_eulas_settings, LAYOUT_ACTIVITYEULASSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_geofence_settings, LAYOUT_ACTIVITYGEOFENCESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_history_card, LAYOUT_ACTIVITYHISTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_input_serial_number, LAYOUT_ACTIVITYINPUTSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_manage_users, LAYOUT_ACTIVITYMANAGEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_news_filter, LAYOUT_ACTIVITYNEWSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_notifications_settings, LAYOUT_ACTIVITYNOTIFICATIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_privacy_security_settings, LAYOUT_ACTIVITYPRIVACYSECURITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_profile_car, LAYOUT_ACTIVITYPROFILECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_registration_device_continue, LAYOUT_ACTIVITYREGISTRATIONDEVICECONTINUE);
    // The key paired with 23 here uses the same name as the tag string that case 23 checks and as
    // the matching LayoutTags entry. These three places agree with one another even though the
    // constant's name reads differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_evvodex_request, LAYOUT_ACTIVITYROADASSISTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_scheduled_start, LAYOUT_ACTIVITYSCHEDULEDSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_select_national, LAYOUT_ACTIVITYSELECTNATIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_service_history, LAYOUT_ACTIVITYSERVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_settings_honda, LAYOUT_ACTIVITYSETTINGSHONDA);
    // Dashboard keys start here at 30. Together with the one dialog key at 35, they all fall in
    // the first dispatch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dashboard_car_indicators_fixed, LAYOUT_DASHBOARDCARINDICATORSFIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dashboard_car_location, LAYOUT_DASHBOARDCARLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dashboard_driving_efficiency, LAYOUT_DASHBOARDDRIVINGEFFICIENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dashboard_health, LAYOUT_DASHBOARDHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dashboard_my_car, LAYOUT_DASHBOARDMYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_full_screen, LAYOUT_DIALOGFULLSCREEN);
    // Fragment keys start here at 36. The puts follow ascending constant order, which makes it
    // easy to check that no number between 1 and 175 is skipped or repeated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_add_auto, LAYOUT_FRAGMENTADDAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_add_guest, LAYOUT_FRAGMENTADDGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_auth_user_data, LAYOUT_FRAGMENTAUTHUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_auth_vin, LAYOUT_FRAGMENTAUTHVIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_base_list, LAYOUT_FRAGMENTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_car_settings, LAYOUT_FRAGMENTCARSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_catalog_vehicle_info, LAYOUT_FRAGMENTCATALOGVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_city_list, LAYOUT_FRAGMENTCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_credit_details, LAYOUT_FRAGMENTCREDITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_credit_result, LAYOUT_FRAGMENTCREDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dealers_selection, LAYOUT_FRAGMENTDEALERSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dealers_selection_honda, LAYOUT_FRAGMENTDEALERSSELECTIONHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_dealers_shop, LAYOUT_FRAGMENTDEALERSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_driving_efficiency, LAYOUT_FRAGMENTDRIVINGEFFICIENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_edittext_and_save, LAYOUT_FRAGMENTEDITTEXTANDSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_expired_api_version, LAYOUT_FRAGMENTEXPIREDAPIVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_history_card, LAYOUT_FRAGMENTHISTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_indicator, LAYOUT_FRAGMENTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_insurance_details, LAYOUT_FRAGMENTINSURANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_insurance_info, LAYOUT_FRAGMENTINSURANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_maintenance_details, LAYOUT_FRAGMENTMAINTENANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_maintenance_enroll, LAYOUT_FRAGMENTMAINTENANCEENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_maintenance_enroll_honda, LAYOUT_FRAGMENTMAINTENANCEENROLLHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_new_cars_models_shop, LAYOUT_FRAGMENTNEWCARSMODELSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_new_cars_modifications_shop, LAYOUT_FRAGMENTNEWCARSMODIFICATIONSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_nsc, LAYOUT_FRAGMENTNSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_phone_change, LAYOUT_FRAGMENTPHONECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_phone_changed, LAYOUT_FRAGMENTPHONECHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_phone_honda, LAYOUT_FRAGMENTPHONEHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_pin_create, LAYOUT_FRAGMENTPINCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_pin_enter, LAYOUT_FRAGMENTPINENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rcc, LAYOUT_FRAGMENTRCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_repair_details, LAYOUT_FRAGMENTREPAIRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_repair_enroll, LAYOUT_FRAGMENTREPAIRENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_repair_enroll_honda, LAYOUT_FRAGMENTREPAIRENROLLHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_select_timeslot, LAYOUT_FRAGMENTSELECTTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_service_request_result, LAYOUT_FRAGMENTSERVICEREQUESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_shop_filter, LAYOUT_FRAGMENTSHOPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_spare_parts_details, LAYOUT_FRAGMENTSPAREPARTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_spare_parts_result, LAYOUT_FRAGMENTSPAREPARTSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_stock_vehicle_info, LAYOUT_FRAGMENTSTOCKVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_testdrive_enroll, LAYOUT_FRAGMENTTESTDRIVEENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_testdrive_enroll_honda, LAYOUT_FRAGMENTTESTDRIVEENROLLHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_used_cars_models_shop, LAYOUT_FRAGMENTUSEDCARSMODELSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_user_email_edit, LAYOUT_FRAGMENTUSEREMAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_user_name_edit, LAYOUT_FRAGMENTUSERNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_user_profile_honda, LAYOUT_FRAGMENTUSERPROFILEHONDA);
    // Item keys begin here at 91. Puts from this line through 100 feed the second block, and those
    // after it feed the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_available_models_grid, LAYOUT_ITEMAVAILABLEMODELSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_available_models_grid_preview, LAYOUT_ITEMAVAILABLEMODELSGRIDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_available_modifications_grid, LAYOUT_ITEMAVAILABLEMODIFICATIONSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_available_modifications_list, LAYOUT_ITEMAVAILABLEMODIFICATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_brands_grid, LAYOUT_ITEMBRANDSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_chat_message_incoming, LAYOUT_ITEMCHATMESSAGEINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_chat_message_outgoing, LAYOUT_ITEMCHATMESSAGEOUTGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_dealer_contact, LAYOUT_ITEMDEALERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_dealers_list, LAYOUT_ITEMDEALERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_dealers_list_choice, LAYOUT_ITEMDEALERSLISTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_dealers_list_honda, LAYOUT_ITEMDEALERSLISTHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_department, LAYOUT_ITEMDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_employee_list, LAYOUT_ITEMEMPLOYEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_img_title_subtitle, LAYOUT_ITEMIMGTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_inbox_settings_retention_period, LAYOUT_ITEMINBOXSETTINGSRETENTIONPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_list_brand, LAYOUT_ITEMLISTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_masters_list, LAYOUT_ITEMMASTERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_models_list, LAYOUT_ITEMMODELSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_models_list_selectable, LAYOUT_ITEMMODELSLISTSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_service_detail, LAYOUT_ITEMSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_services_list, LAYOUT_ITEMSERVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_shop_filter_all, LAYOUT_ITEMSHOPFILTERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_stocks_list, LAYOUT_ITEMSTOCKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_text_only, LAYOUT_ITEMTEXTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_user_vehicles_list, LAYOUT_ITEMUSERVEHICLESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_work_day_dealer, LAYOUT_ITEMWORKDAYDEALER);
    // layout_ keys begin here at 118 and continue up to 173, the largest single run in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_achievements, LAYOUT_LAYOUTACHIEVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_article, LAYOUT_LAYOUTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_badge, LAYOUT_LAYOUTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_bottom_dealer_card, LAYOUT_LAYOUTBOTTOMDEALERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_bottom_dealer_card_honda, LAYOUT_LAYOUTBOTTOMDEALERCARDHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_bottom_dealer_card_info_honda, LAYOUT_LAYOUTBOTTOMDEALERCARDINFOHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_catalog_car_details_item, LAYOUT_LAYOUTCATALOGCARDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_catalog_vehicle_info, LAYOUT_LAYOUTCATALOGVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_daily_score, LAYOUT_LAYOUTDAILYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_dealer_details, LAYOUT_LAYOUTDEALERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_dealer_details_honda, LAYOUT_LAYOUTDEALERDETAILSHONDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_dealers_on_map, LAYOUT_LAYOUTDEALERSONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_empty_footer, LAYOUT_LAYOUTEMPTYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_gallery, LAYOUT_LAYOUTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_gallery_with_only_bottom_gradient, LAYOUT_LAYOUTGALLERYWITHONLYBOTTOMGRADIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_gallery_with_only_top_gradient, LAYOUT_LAYOUTGALLERYWITHONLYTOPGRADIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_group_header, LAYOUT_LAYOUTGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_history_card_title, LAYOUT_LAYOUTHISTORYCARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_info_row, LAYOUT_LAYOUTINFOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_info_row_with_description, LAYOUT_LAYOUTINFOROWWITHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_info_row_without_tint, LAYOUT_LAYOUTINFOROWWITHOUTTINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_maintenance_type, LAYOUT_LAYOUTMAINTENANCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_map, LAYOUT_LAYOUTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_map_info_panel, LAYOUT_LAYOUTMAPINFOPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_notification_car_status, LAYOUT_LAYOUTNOTIFICATIONCARSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_notification_marketing_preferences, LAYOUT_LAYOUTNOTIFICATIONMARKETINGPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_phone_input, LAYOUT_LAYOUTPHONEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_pips, LAYOUT_LAYOUTPIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_profile_additional_fields, LAYOUT_LAYOUTPROFILEADDITIONALFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_profile_car_creation, LAYOUT_LAYOUTPROFILECARCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_rcc_device_state, LAYOUT_LAYOUTRCCDEVICESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_recommended_stock_car, LAYOUT_LAYOUTRECOMMENDEDSTOCKCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_replacement_car_type, LAYOUT_LAYOUTREPLACEMENTCARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_request_history_item, LAYOUT_LAYOUTREQUESTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_route_title, LAYOUT_LAYOUTROUTETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_service_description, LAYOUT_LAYOUTSERVICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_service_enroll, LAYOUT_LAYOUTSERVICEENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_service_request_header, LAYOUT_LAYOUTSERVICEREQUESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_country, LAYOUT_LAYOUTSETTINGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_error, LAYOUT_LAYOUTSETTINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_expanded_punch, LAYOUT_LAYOUTSETTINGEXPANDEDPUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_expanded_speed, LAYOUT_LAYOUTSETTINGEXPANDEDSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_expanded_temperature_trigger, LAYOUT_LAYOUTSETTINGEXPANDEDTEMPERATURETRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_expanded_travel_mode, LAYOUT_LAYOUTSETTINGEXPANDEDTRAVELMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_expanded_turbo_timer, LAYOUT_LAYOUTSETTINGEXPANDEDTURBOTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_running_duration, LAYOUT_LAYOUTSETTINGRUNNINGDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_setting_schedule, LAYOUT_LAYOUTSETTINGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_shop_filter_item, LAYOUT_LAYOUTSHOPFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_shop_filter_mileage, LAYOUT_LAYOUTSHOPFILTERMILEAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_shop_filter_price, LAYOUT_LAYOUTSHOPFILTERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_stock_vehicle_info, LAYOUT_LAYOUTSTOCKVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_vehicles_user, LAYOUT_LAYOUTVEHICLESUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_video_news_info, LAYOUT_LAYOUTVIDEONEWSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_view_only_car_property, LAYOUT_LAYOUTVIEWONLYCARPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_voltage_indicator, LAYOUT_LAYOUTVOLTAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_write_comment, LAYOUT_LAYOUTWRITECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.nav_header_main, LAYOUT_NAVHEADERMAIN);
    // This is the final put, number 175. After it the table holds exactly 175 entries, one for
    // each LAYOUT_ constant, and no LAYOUT_ constant lacks an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_scheduled_start_empty, LAYOUT_VIEWSCHEDULEDSTARTEMPTY);
  }

  /**
   * Builds the binding for local numbers 1 to 50. getDataBinder calls it only when
   * (localizedLayoutId - 1) / 50 is 0, and only after confirming that the tag is not null. For a
   * listed number it either constructs the binding class tied to that layout or throws. A number
   * with no case here falls out of the switch and returns null.
   */
  private ViewDataBinding bindLayouts1To50(androidx.databinding.DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each case calls equals on its string literal, passing the tag as the argument. A tag that is
    // not a String therefore just fails the comparison and reaches the IllegalArgumentException
    // below, instead of causing a cast error.
    switch(localizedLayoutId) {
      // Every case in the four block methods follows this pattern. An exact tag match returns a
      // new binding that wraps the given view and component. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. A view from one layout
      // that carries another layout's tag therefore fails at this point instead of being bound to
      // the wrong class.
      case  LAYOUT_ACTIVITYCARACTIVATIONTRYAGAIN: {
        if ("layout/activity_car_activation_try_again_0".equals(tag)) {
          // Only this line decides which class is built for a layout, and the class name need not
          // echo the layout name: this car activation try-again layout yields ListItemBinding. To
          // find a layout's binding, read its case rather than guessing from names.
          return new ListItemBinding(component, view);
        }
        // The message appends the tag through string concatenation, so a non-String tag appears as
        // its toString. getDataBinder has already ruled out null before control reaches here.
        throw new IllegalArgumentException("The tag for activity_car_activation_try_again is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCARESETTINGS: {
        if ("layout/activity_car_care_settings_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_care_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCONNECTIONMETHODS: {
        if ("layout/activity_car_connection_methods_0".equals(tag)) {
          return new ActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_connection_methods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARCONNECTIONTYPE: {
        if ("layout/activity_car_connection_type_0".equals(tag)) {
          return new ListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_connection_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTCARBYVIN: {
        if ("layout/activity_connect_car_by_vin_0".equals(tag)) {
          return new InputFieldBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_car_by_vin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALERINFO: {
        if ("layout/activity_dealer_info_0".equals(tag)) {
          return new DealerDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dealer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALERSONMAP: {
        if ("layout/activity_dealers_on_map_0".equals(tag)) {
          return new DealersMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dealers_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALERSONMAPHONDA: {
        if ("layout/activity_dealers_on_map_honda_0".equals(tag)) {
          return new DealersMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dealers_on_map_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALERSSEARCH: {
        if ("layout/activity_dealers_search_0".equals(tag)) {
          return new DealersSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dealers_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERCOMFORTSETTINGS: {
        if ("layout/activity_driver_comfort_settings_0".equals(tag)) {
          return new SettingExpandableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_comfort_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEULAAGREEMENT: {
        if ("layout/activity_eula_agreement_0".equals(tag)) {
          return new EulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eula_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEULASSETTINGS: {
        if ("layout/activity_eulas_settings_0".equals(tag)) {
          return new ListStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eulas_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEOFENCESETTINGS: {
        if ("layout/activity_geofence_settings_0".equals(tag)) {
          return new MapBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_geofence_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYCARD: {
        if ("layout/activity_history_card_0".equals(tag)) {
          return new ToolbarDataContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTSERIALNUMBER: {
        if ("layout/activity_input_serial_number_0".equals(tag)) {
          return new InputFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_serial_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEUSERS: {
        if ("layout/activity_manage_users_0".equals(tag)) {
          return new DataContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSFILTER: {
        if ("layout/activity_news_filter_0".equals(tag)) {
          return new ChannelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSSETTINGS: {
        if ("layout/activity_notifications_settings_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYSECURITYSETTINGS: {
        if ("layout/activity_privacy_security_settings_0".equals(tag)) {
          return new SettingsBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_security_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILECAR: {
        if ("layout/activity_profile_car_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTRATIONDEVICECONTINUE: {
        if ("layout/activity_registration_device_continue_0".equals(tag)) {
          return new ProgressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_device_continue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROADASSISTREQUEST: {
        if ("layout/activity_evvodex_request_0".equals(tag)) {
          return new TocToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evvodex_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEDSTART: {
        if ("layout/activity_scheduled_start_0".equals(tag)) {
          return new SettingsScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scheduled_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
        if ("layout/activity_select_country_0".equals(tag)) {
          return new ListConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTNATIONAL: {
        if ("layout/activity_select_national_0".equals(tag)) {
          return new ListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_national is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEHISTORY: {
        if ("layout/activity_service_history_0".equals(tag)) {
          return new ListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSHONDA: {
        if ("layout/activity_settings_honda_0".equals(tag)) {
          return new ProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDCARINDICATORSFIXED: {
        if ("layout/dashboard_car_indicators_fixed_0".equals(tag)) {
          return new DashboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_car_indicators_fixed is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDCARLOCATION: {
        if ("layout/dashboard_car_location_0".equals(tag)) {
          return new DashboardLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_car_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDDRIVINGEFFICIENCY: {
        if ("layout/dashboard_driving_efficiency_0".equals(tag)) {
          return new DashboardCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_driving_efficiency is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDHEALTH: {
        if ("layout/dashboard_health_0".equals(tag)) {
          return new HealthCheckCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_health is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDMYCAR: {
        if ("layout/dashboard_my_car_0".equals(tag)) {
          return new DashboardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_my_car is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLSCREEN: {
        if ("layout/dialog_full_screen_0".equals(tag)) {
          return new IconTextButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAUTO: {
        if ("layout/fragment_add_auto_0".equals(tag)) {
          return new CarCreationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGUEST: {
        if ("layout/fragment_add_guest_0".equals(tag)) {
          return new PhoneInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new NewsDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHUSERDATA: {
        if ("layout/fragment_auth_user_data_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHVIN: {
        if ("layout/fragment_auth_vin_0".equals(tag)) {
          return new VinInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_vin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASELIST: {
        if ("layout/fragment_base_list_0".equals(tag)) {
          return new ListToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARSETTINGS: {
        if ("layout/fragment_car_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOGVEHICLEINFO: {
        if ("layout/fragment_catalog_vehicle_info_0".equals(tag)) {
          return new CatalogVehicleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYLIST: {
        if ("layout/fragment_city_list_0".equals(tag)) {
          return new DataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITDETAILS: {
        if ("layout/fragment_credit_details_0".equals(tag)) {
          return new ServiceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITRESULT: {
        if ("layout/fragment_credit_result_0".equals(tag)) {
          return new ServiceRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALERSSELECTION: {
        if ("layout/fragment_dealers_selection_0".equals(tag)) {
          return new DealersMapBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealers_selection is invalid. Received: " + tag);
      }
      // This is the last case of the first block, number 50. Since (50 - 1) / 50 = 0, this is the
      // only method that can ever receive it.
      case  LAYOUT_FRAGMENTDEALERSSELECTIONHONDA: {
        if ("layout/fragment_dealers_selection_honda_0".equals(tag)) {
          return new DealersMapBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealers_selection_honda is invalid. Received: " + tag);
      }
    }
    // Reached only when the number matches no case above. For 1 to 50 that cannot happen, since
    // each of those numbers has a case, and getDataBinder passes any returned null straight to its
    // caller.
    return null;
  }

  /**
   * Same contract as bindLayouts1To50, for numbers 51 to 100, chosen when (localizedLayoutId - 1)
   * / 50 is 1. For example, 65 gives 64 / 50 = 1 and reaches the fragment_otp case below.
   */
  private ViewDataBinding bindLayouts51To100(androidx.databinding.DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The tag arrives already read by getDataBinder. This method does not call view.getTag again,
    // so the view's tag is read once per bind, and the null check done there holds for all cases
    // here.
    switch(localizedLayoutId) {
      // This is the first case of the second block, number 51. It is followed by the remaining
      // fragment_ layouts up to 90 and then the first item_ layouts up to 100.
      case  LAYOUT_FRAGMENTDEALERSSHOP: {
        if ("layout/fragment_dealers_shop_0".equals(tag)) {
          return new DealersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealers_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRIVINGEFFICIENCY: {
        if ("layout/fragment_driving_efficiency_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_efficiency is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITTEXTANDSAVE: {
        if ("layout/fragment_edittext_and_save_0".equals(tag)) {
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edittext_and_save is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPIREDAPIVERSION: {
        if ("layout/fragment_expired_api_version_0".equals(tag)) {
          return new ListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expired_api_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYCARD: {
        if ("layout/fragment_history_card_0".equals(tag)) {
          return new MapHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDICATOR: {
        if ("layout/fragment_indicator_0".equals(tag)) {
          return new IndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCEDETAILS: {
        if ("layout/fragment_insurance_details_0".equals(tag)) {
          return new InsuranceServiceFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSURANCEINFO: {
        if ("layout/fragment_insurance_info_0".equals(tag)) {
          return new InsuranceServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEDETAILS: {
        if ("layout/fragment_maintenance_details_0".equals(tag)) {
          return new MaintenanceFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEENROLL: {
        if ("layout/fragment_maintenance_enroll_0".equals(tag)) {
          return new ServiceRequestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_enroll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEENROLLHONDA: {
        if ("layout/fragment_maintenance_enroll_honda_0".equals(tag)) {
          return new ServiceRequestBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_enroll_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCARSMODELSSHOP: {
        if ("layout/fragment_new_cars_models_shop_0".equals(tag)) {
          return new ModelsPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_cars_models_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWCARSMODIFICATIONSSHOP: {
        if ("layout/fragment_new_cars_modifications_shop_0".equals(tag)) {
          return new AppBarDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_cars_modifications_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNSC: {
        if ("layout/fragment_nsc_0".equals(tag)) {
          return new NscLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nsc is invalid. Received: " + tag);
      }
      // Worked path for the tag "layout/fragment_otp_0". getLayoutId maps it to
      // LayoutIds.fragment_otp, the lookup maps that to 65, and (65 - 1) / 50 = 1 picks this
      // method. This case then matches the same tag and returns SmsInputBinding2.
      case  LAYOUT_FRAGMENTOTP: {
        if ("layout/fragment_otp_0".equals(tag)) {
          return new SmsInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONE: {
        if ("layout/fragment_phone_0".equals(tag)) {
          return new PhoneFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECHANGE: {
        if ("layout/fragment_phone_change_0".equals(tag)) {
          return new PhoneInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_change is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECHANGED: {
        if ("layout/fragment_phone_changed_0".equals(tag)) {
          return new PhoneChangedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_changed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEHONDA: {
        if ("layout/fragment_phone_honda_0".equals(tag)) {
          return new LoginScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINCREATE: {
        if ("layout/fragment_pin_create_0".equals(tag)) {
          return new PinCreateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINENTER: {
        if ("layout/fragment_pin_enter_0".equals(tag)) {
          return new PinInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_enter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRCC: {
        if ("layout/fragment_rcc_0".equals(tag)) {
          return new RccPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rcc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRDETAILS: {
        if ("layout/fragment_repair_details_0".equals(tag)) {
          return new RepairDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRENROLL: {
        if ("layout/fragment_repair_enroll_0".equals(tag)) {
          return new RepairServiceRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_enroll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRENROLLHONDA: {
        if ("layout/fragment_repair_enroll_honda_0".equals(tag)) {
          return new RepairServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_enroll_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTTIMESLOT: {
        if ("layout/fragment_select_timeslot_0".equals(tag)) {
          return new EmptyStateDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_timeslot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEREQUESTRESULT: {
        if ("layout/fragment_service_request_result_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_request_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICES: {
        if ("layout/fragment_services_0".equals(tag)) {
          return new RecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPFILTER: {
        if ("layout/fragment_shop_filter_0".equals(tag)) {
          return new ShopFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPAREPARTSDETAILS: {
        if ("layout/fragment_spare_parts_details_0".equals(tag)) {
          return new ServiceRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spare_parts_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPAREPARTSRESULT: {
        if ("layout/fragment_spare_parts_result_0".equals(tag)) {
          return new ServiceRecordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spare_parts_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new ContainerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKVEHICLEINFO: {
        if ("layout/fragment_stock_vehicle_info_0".equals(tag)) {
          return new VehicleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTDRIVEENROLL: {
        if ("layout/fragment_testdrive_enroll_0".equals(tag)) {
          return new TestDriveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_testdrive_enroll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTDRIVEENROLLHONDA: {
        if ("layout/fragment_testdrive_enroll_honda_0".equals(tag)) {
          return new TestDriveServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_testdrive_enroll_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEDCARSMODELSSHOP: {
        if ("layout/fragment_used_cars_models_shop_0".equals(tag)) {
          return new ShopFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_used_cars_models_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEREMAILEDIT: {
        if ("layout/fragment_user_email_edit_0".equals(tag)) {
          return new ProfileInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_email_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERNAMEEDIT: {
        if ("layout/fragment_user_name_edit_0".equals(tag)) {
          return new ProfileNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_name_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILEHONDA: {
        if ("layout/fragment_user_profile_honda_0".equals(tag)) {
          return new ProfileRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLEMODELSGRID: {
        if ("layout/item_available_models_grid_0".equals(tag)) {
          return new StatisticsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_models_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLEMODELSGRIDPREVIEW: {
        if ("layout/item_available_models_grid_preview_0".equals(tag)) {
          return new ShimmerImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_models_grid_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLEMODIFICATIONSGRID: {
        if ("layout/item_available_modifications_grid_0".equals(tag)) {
          return new VehicleInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_modifications_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLEMODIFICATIONSLIST: {
        if ("layout/item_available_modifications_list_0".equals(tag)) {
          return new VehicleDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_modifications_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDSGRID: {
        if ("layout/item_brands_grid_0".equals(tag)) {
          return new BrandItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMESSAGEINCOMING: {
        if ("layout/item_chat_message_incoming_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message_incoming is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMESSAGEOUTGOING: {
        if ("layout/item_chat_message_outgoing_0".equals(tag)) {
          return new TitleSubtitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message_outgoing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALERCONTACT: {
        if ("layout/item_dealer_contact_0".equals(tag)) {
          return new DealerContactBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dealer_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALERSLIST: {
        if ("layout/item_dealers_list_0".equals(tag)) {
          return new DealerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dealers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALERSLISTCHOICE: {
        if ("layout/item_dealers_list_choice_0".equals(tag)) {
          return new DealerSelectBinding(component, view);
        }
        // Case 100 is the last of this block, since (100 - 1) / 50 = 1.
        throw new IllegalArgumentException("The tag for item_dealers_list_choice is invalid. Received: " + tag);
      }
    }
    // Null here only for numbers outside 51 to 100. Every number inside that range has a case
    // above that either returns or throws.
    return null;
  }

  /**
   * Same contract for numbers 101 to 150, chosen when (localizedLayoutId - 1) / 50 is 2. For
   * example, 118 gives 117 / 50 = 2 and reaches the layout_achievements case.
   */
  private ViewDataBinding bindLayouts101To150(androidx.databinding.DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case constructs a fresh binding and nothing is cached. Calling getDataBinder twice for
    // the same view therefore yields two distinct binding objects, each built over that view.
    switch(localizedLayoutId) {
      // This is the first case of the third block, number 101. It is followed by the remaining
      // item_ layouts up to 117 and then layout_ layouts up to 150.
      case  LAYOUT_ITEMDEALERSLISTHONDA: {
        if ("layout/item_dealers_list_honda_0".equals(tag)) {
          return new DealerItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dealers_list_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEPARTMENT: {
        if ("layout/item_department_0".equals(tag)) {
          return new ItemDepartmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_department is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPLOYEELIST: {
        if ("layout/item_employee_list_0".equals(tag)) {
          return new EmployeeSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_employee_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMGTITLESUBTITLE: {
        if ("layout/item_img_title_subtitle_0".equals(tag)) {
          return new ActionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_title_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINBOXSETTINGSRETENTIONPERIOD: {
        if ("layout/item_inbox_settings_retention_period_0".equals(tag)) {
          return new CountTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox_settings_retention_period is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTBRAND: {
        if ("layout/item_list_brand_0".equals(tag)) {
          return new BrandItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMASTERSLIST: {
        if ("layout/item_masters_list_0".equals(tag)) {
          return new EmployeeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_masters_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODELSLIST: {
        if ("layout/item_models_list_0".equals(tag)) {
          return new ImageInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_models_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODELSLISTSELECTABLE: {
        if ("layout/item_models_list_selectable_0".equals(tag)) {
          return new ImageRadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_models_list_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIOBUTTON: {
        if ("layout/item_radio_button_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICEDETAIL: {
        if ("layout/item_service_detail_0".equals(tag)) {
          return new ImageHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVICESLIST: {
        if ("layout/item_services_list_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_services_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPFILTERALL: {
        if ("layout/item_shop_filter_all_0".equals(tag)) {
          return new ToggleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_filter_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKSLIST: {
        if ("layout/item_stocks_list_0".equals(tag)) {
          return new ShopListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stocks_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTONLY: {
        if ("layout/item_text_only_0".equals(tag)) {
          return new ItemTextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_only is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERVEHICLESLIST: {
        if ("layout/item_user_vehicles_list_0".equals(tag)) {
          return new UserVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_vehicles_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORKDAYDEALER: {
        if ("layout/item_work_day_dealer_0".equals(tag)) {
          return new DayHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_work_day_dealer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACHIEVEMENTS: {
        if ("layout/layout_achievements_0".equals(tag)) {
          return new AchievementScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_achievements is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTICLE: {
        if ("layout/layout_article_0".equals(tag)) {
          return new NewsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_article is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBADGE: {
        if ("layout/layout_badge_0".equals(tag)) {
          return new CountBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMDEALERCARD: {
        if ("layout/layout_bottom_dealer_card_0".equals(tag)) {
          return new DealerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_dealer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMDEALERCARDHONDA: {
        if ("layout/layout_bottom_dealer_card_honda_0".equals(tag)) {
          return new BottomDealerCardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_dealer_card_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMDEALERCARDINFOHONDA: {
        if ("layout/layout_bottom_dealer_card_info_honda_0".equals(tag)) {
          return new DealerItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_dealer_card_info_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCATALOGCARDETAILSITEM: {
        if ("layout/layout_catalog_car_details_item_0".equals(tag)) {
          return new CarDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_catalog_car_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCATALOGVEHICLEINFO: {
        if ("layout/layout_catalog_vehicle_info_0".equals(tag)) {
          return new CatalogVehicleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_catalog_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYSCORE: {
        if ("layout/layout_daily_score_0".equals(tag)) {
          return new ScoreChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALERDETAILS: {
        if ("layout/layout_dealer_details_0".equals(tag)) {
          return new DealerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALERDETAILSHONDA: {
        if ("layout/layout_dealer_details_honda_0".equals(tag)) {
          return new DealerInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_details_honda is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALERSONMAP: {
        if ("layout/layout_dealers_on_map_0".equals(tag)) {
          return new DealerMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealers_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYFOOTER: {
        if ("layout/layout_empty_footer_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERY: {
        if ("layout/layout_gallery_0".equals(tag)) {
          return new PagerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYWITHONLYBOTTOMGRADIENT: {
        if ("layout/layout_gallery_with_only_bottom_gradient_0".equals(tag)) {
          return new PagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_with_only_bottom_gradient is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYWITHONLYTOPGRADIENT: {
        if ("layout/layout_gallery_with_only_top_gradient_0".equals(tag)) {
          return new PagerIndicatorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_with_only_top_gradient is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPHEADER: {
        if ("layout/layout_group_header_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHISTORYCARDTITLE: {
        if ("layout/layout_history_card_title_0".equals(tag)) {
          return new RouteTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_card_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOROW: {
        if ("layout/layout_info_row_0".equals(tag)) {
          return new StatusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOROWWITHDESCRIPTION: {
        if ("layout/layout_info_row_with_description_0".equals(tag)) {
          return new ItemActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_row_with_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOROWWITHOUTTINT: {
        if ("layout/layout_info_row_without_tint_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_row_without_tint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINTENANCETYPE: {
        if ("layout/layout_maintenance_type_0".equals(tag)) {
          return new MaintenanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAP: {
        if ("layout/layout_map_0".equals(tag)) {
          return new MapViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPINFOPANEL: {
        if ("layout/layout_map_info_panel_0".equals(tag)) {
          return new ShareRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_info_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONCARSTATUS: {
        if ("layout/layout_notification_car_status_0".equals(tag)) {
          return new SettingsExpandableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_car_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONMARKETINGPREFERENCES: {
        if ("layout/layout_notification_marketing_preferences_0".equals(tag)) {
          return new SwitchSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_marketing_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONEINPUT: {
        if ("layout/layout_phone_input_0".equals(tag)) {
          return new PhoneNumberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPIPS: {
        if ("layout/layout_pips_0".equals(tag)) {
          return new PipsProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pips is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEADDITIONALFIELDS: {
        if ("layout/layout_profile_additional_fields_0".equals(tag)) {
          return new CarProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_additional_fields is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILECARCREATION: {
        if ("layout/layout_profile_car_creation_0".equals(tag)) {
          return new VehicleFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_car_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRCCDEVICESTATE: {
        if ("layout/layout_rcc_device_state_0".equals(tag)) {
          return new RccItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rcc_device_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDEDSTOCKCAR: {
        if ("layout/layout_recommended_stock_car_0".equals(tag)) {
          return new StockVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_stock_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLACEMENTCARTYPE: {
        if ("layout/layout_replacement_car_type_0".equals(tag)) {
          return new RadioSwitchBinding(component, view);
        }
        // Case 150 is the last of this block: (150 - 1) / 50 = 2, while 151 moves on to index 3.
        throw new IllegalArgumentException("The tag for layout_replacement_car_type is invalid. Received: " + tag);
      }
    }
    // Null only for numbers outside 101 to 150. Each number in that range has a case above.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps layoutId to the local number and
   * returns null when the number is not positive, which tells the caller that this mapper has no
   * binding for that id. Otherwise it requires a tag on the view and picks the block method by
   * integer division. The chosen method then checks the tag exactly and builds the binding or
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // Without a default argument, SparseIntArray.get returns 0 for a missing key, so any layoutId
    // this mapper was not given yields 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Valid local numbers are 1 to 175. Testing for greater than zero is enough because the lookup
    // stores no negative values and uses 0 only for a missing key.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The block methods compare it against one exact string
      // per layout, so the tag identifies which layout the root came from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a non-null tag that does not match
        // raises IllegalArgumentException in the block method. Callers can therefore tell a
        // missing tag from a mismatched one by the exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers: 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give 2,
      // and 151 to 175 give 3. Subtracting 1 first keeps 50, 100 and 150 in the lower block.
      // Without it, 50 / 50 = 1 would send 50 to bindLayouts51To100, where it has no case, and
      // null would come back.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindLayouts101To150(component, view, localizedLayoutId, tag);
        }
        // Index 3 would cover 151 to 200, but only 151 to 175 exist. The target method appears
        // later in the class, which makes no difference to the call.
        case 3: {
          return bindLayouts151To175(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for an id that is not in the lookup. It would also be returned for a block index above
    // 3, which no current number produces, since 175 gives 3.
    return null;
  }

  /**
   * Same contract for the last block, numbers 151 to 175, chosen when (localizedLayoutId - 1) / 50
   * is 3. For example, 175 gives 174 / 50 = 3 and reaches the view_scheduled_start_empty case.
   */
  private ViewDataBinding bindLayouts151To175(androidx.databinding.DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // This switch holds 25 cases, fewer than the 50 in each other block, because local numbering
    // ends at 175.
    switch(localizedLayoutId) {
      // This is the first case of the fourth block, number 151, since (151 - 1) / 50 = 3.
      case  LAYOUT_LAYOUTREQUESTHISTORYITEM: {
        if ("layout/layout_request_history_item_0".equals(tag)) {
          return new RequestHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUTETITLE: {
        if ("layout/layout_route_title_0".equals(tag)) {
          return new CircleProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICEDESCRIPTION: {
        if ("layout/layout_service_description_0".equals(tag)) {
          return new EditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICEENROLL: {
        if ("layout/layout_service_enroll_0".equals(tag)) {
          return new ButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_enroll is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICEREQUESTHEADER: {
        if ("layout/layout_service_request_header_0".equals(tag)) {
          return new DealerBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_request_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGCOUNTRY: {
        if ("layout/layout_setting_country_0".equals(tag)) {
          return new CountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGERROR: {
        if ("layout/layout_setting_error_0".equals(tag)) {
          return new RetryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGEXPANDEDPUNCH: {
        if ("layout/layout_setting_expanded_punch_0".equals(tag)) {
          return new SettingSeekBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_expanded_punch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGEXPANDEDSPEED: {
        if ("layout/layout_setting_expanded_speed_0".equals(tag)) {
          return new SettingSeekBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_expanded_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGEXPANDEDTEMPERATURETRIGGER: {
        if ("layout/layout_setting_expanded_temperature_trigger_0".equals(tag)) {
          return new TemperatureSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_expanded_temperature_trigger is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGEXPANDEDTRAVELMODE: {
        if ("layout/layout_setting_expanded_travel_mode_0".equals(tag)) {
          return new SettingExpandableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_expanded_travel_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGEXPANDEDTURBOTIMER: {
        if ("layout/layout_setting_expanded_turbo_timer_0".equals(tag)) {
          return new SeekBarSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_expanded_turbo_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGRUNNINGDURATION: {
        if ("layout/layout_setting_running_duration_0".equals(tag)) {
          return new SeekBarSettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_running_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSCHEDULE: {
        if ("layout/layout_setting_schedule_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFILTERITEM: {
        if ("layout/layout_shop_filter_item_0".equals(tag)) {
          return new TitleSubtitleBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFILTERMILEAGE: {
        if ("layout/layout_shop_filter_mileage_0".equals(tag)) {
          return new MileageRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_filter_mileage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFILTERPRICE: {
        if ("layout/layout_shop_filter_price_0".equals(tag)) {
          return new PriceRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_filter_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTOCKVEHICLEINFO: {
        if ("layout/layout_stock_vehicle_info_0".equals(tag)) {
          return new VehicleDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stock_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVEHICLESUSER: {
        if ("layout/layout_vehicles_user_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicles_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEONEWSINFO: {
        if ("layout/layout_video_news_info_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_news_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIEWONLYCARPROPERTY: {
        if ("layout/layout_view_only_car_property_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_only_car_property is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVOLTAGEINDICATOR: {
        if ("layout/layout_voltage_indicator_0".equals(tag)) {
          return new DashboardCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_voltage_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWRITECOMMENT: {
        if ("layout/layout_write_comment_0".equals(tag)) {
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_write_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new CarConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      // Case 175 is the last local number and the last case in any block method.
      case  LAYOUT_VIEWSCHEDULEDSTARTEMPTY: {
        if ("layout/view_scheduled_start_empty_0".equals(tag)) {
          return new ActionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scheduled_start_empty is invalid. Received: " + tag);
      }
    }
    // Null only for numbers outside 151 to 175. Each number in that range has a case above.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. It looks up the local number
   * and requires a tag on the first view, just as the single-view overload does. However, every
   * block index returns null, so none of the 175 layouts gets a multi-root binding from this
   * mapper. The only effects are the null-tag exception and a null result.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always refers to an
    // existing array slot.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, with 0 meaning the id is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read and null-checked. Later elements of the array are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This uses the same grouping arithmetic as the single-view overload: 1 to 50 give 0, up to
      // 151 to 175 giving 3. Here each branch returns null rather than calling a block method.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
        case 2: {
          return null;
        }
        case 3: {
          return null;
        }
      }
    }
    // Reached for an id missing from the lookup, and also after any branch whose index is above 3.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its LayoutIds value. A null tag returns 0 without
   * touching the map, and an unknown tag also returns 0, so 0 means "not a tag of this mapper".
   * The first non-null call reads LayoutTags.layoutTags, which triggers that holder class's
   * initialization and builds the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return means a null tag never reaches the map, and it also keeps the LayoutTags
    // class from being initialized just to answer a null query.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and tmpVal is null when the tag is absent. Matching is exact
    // and case-sensitive, so a tag spelled slightly differently, for example without the trailing
    // "_0", returns 0.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    // Unboxing happens only after the null test, since unboxing a null Integer would throw
    // NullPointerException. Example: "layout/fragment_otp_0" returns LayoutIds.fragment_otp, while
    // "layout/fragment_otp" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly created mapper from the androidx base
   * adapters package. This mapper keeps no reference to the list, so a caller that changes it does
   * not affect later calls.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    // A new instance is created each time rather than kept in a field, so repeated calls return
    // different mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs the first time layoutTags is read, which happens only
   * inside getLayoutId. getDataBinder never touches it, so the 175-entry map is built only if a
   * reverse tag lookup actually occurs. The JVM runs class initialization once and makes other
   * threads wait for it, so concurrent first calls each see the fully filled map.
   */
  private static class LayoutTags {
    /**
     * Written only inside the static block below, and only read afterwards by getLayoutId.
     */
    static final HashMap<String, Integer> layoutTags;
    static {
      // With a capacity of 175, HashMap rounds the table up to 256 buckets, and its default load
      // factor of 0.75 gives a resize threshold of 192. The 175 entries stay below 192, so the map
      // is never resized while it is being filled.
      layoutTags = new HashMap<String, Integer>(175);
      // Each key is the exact tag string checked in the matching case of a block method, and each
      // value is the same LayoutIds key used in INTERNAL_LAYOUT_ID_LOOKUP. As a result,
      // getLayoutId(tag) followed by getDataBinder(component, view, id) resolves back to that same
      // case. A repeated key would replace the earlier value.
      layoutTags.put("layout/activity_car_activation_try_again_0", LayoutIds.activity_car_activation_try_again);
      layoutTags.put("layout/activity_car_care_settings_0", LayoutIds.activity_car_care_settings);
      layoutTags.put("layout/activity_car_connection_methods_0", LayoutIds.activity_car_connection_methods);
      layoutTags.put("layout/activity_car_connection_type_0", LayoutIds.activity_car_connection_type);
      layoutTags.put("layout/activity_connect_car_by_vin_0", LayoutIds.activity_connect_car_by_vin);
      layoutTags.put("layout/activity_dealer_info_0", LayoutIds.activity_dealer_info);
      layoutTags.put("layout/activity_dealers_on_map_0", LayoutIds.activity_dealers_on_map);
      layoutTags.put("layout/activity_dealers_on_map_honda_0", LayoutIds.activity_dealers_on_map_honda);
      layoutTags.put("layout/activity_dealers_search_0", LayoutIds.activity_dealers_search);
      layoutTags.put("layout/activity_driver_comfort_settings_0", LayoutIds.activity_driver_comfort_settings);
      layoutTags.put("layout/activity_eula_agreement_0", LayoutIds.activity_eula_agreement);
      layoutTags.put("layout/activity_eulas_settings_0", LayoutIds.activity_eulas_settings);
      layoutTags.put("layout/activity_geofence_settings_0", LayoutIds.activity_geofence_settings);
      layoutTags.put("layout/activity_history_card_0", LayoutIds.activity_history_card);
      layoutTags.put("layout/activity_input_serial_number_0", LayoutIds.activity_input_serial_number);
      layoutTags.put("layout/activity_manage_users_0", LayoutIds.activity_manage_users);
      layoutTags.put("layout/activity_map_0", LayoutIds.activity_map);
      layoutTags.put("layout/activity_news_filter_0", LayoutIds.activity_news_filter);
      layoutTags.put("layout/activity_notifications_settings_0", LayoutIds.activity_notifications_settings);
      layoutTags.put("layout/activity_privacy_security_settings_0", LayoutIds.activity_privacy_security_settings);
      layoutTags.put("layout/activity_profile_car_0", LayoutIds.activity_profile_car);
      layoutTags.put("layout/activity_registration_device_continue_0", LayoutIds.activity_registration_device_continue);
      layoutTags.put("layout/activity_evvodex_request_0", LayoutIds.activity_evvodex_request);
      layoutTags.put("layout/activity_scheduled_start_0", LayoutIds.activity_scheduled_start);
      layoutTags.put("layout/activity_select_country_0", LayoutIds.activity_select_country);
      layoutTags.put("layout/activity_select_national_0", LayoutIds.activity_select_national);
      layoutTags.put("layout/activity_service_history_0", LayoutIds.activity_service_history);
      layoutTags.put("layout/activity_settings_0", LayoutIds.activity_settings);
      layoutTags.put("layout/activity_settings_honda_0", LayoutIds.activity_settings_honda);
      layoutTags.put("layout/dashboard_car_indicators_fixed_0", LayoutIds.dashboard_car_indicators_fixed);
      layoutTags.put("layout/dashboard_car_location_0", LayoutIds.dashboard_car_location);
      layoutTags.put("layout/dashboard_driving_efficiency_0", LayoutIds.dashboard_driving_efficiency);
      layoutTags.put("layout/dashboard_health_0", LayoutIds.dashboard_health);
      layoutTags.put("layout/dashboard_my_car_0", LayoutIds.dashboard_my_car);
      layoutTags.put("layout/dialog_full_screen_0", LayoutIds.dialog_full_screen);
      layoutTags.put("layout/fragment_add_auto_0", LayoutIds.fragment_add_auto);
      layoutTags.put("layout/fragment_add_guest_0", LayoutIds.fragment_add_guest);
      layoutTags.put("layout/fragment_article_0", LayoutIds.fragment_article);
      layoutTags.put("layout/fragment_auth_user_data_0", LayoutIds.fragment_auth_user_data);
      layoutTags.put("layout/fragment_auth_vin_0", LayoutIds.fragment_auth_vin);
      layoutTags.put("layout/fragment_base_list_0", LayoutIds.fragment_base_list);
      layoutTags.put("layout/fragment_car_settings_0", LayoutIds.fragment_car_settings);
      layoutTags.put("layout/fragment_catalog_vehicle_info_0", LayoutIds.fragment_catalog_vehicle_info);
      layoutTags.put("layout/fragment_chat_0", LayoutIds.fragment_chat);
      layoutTags.put("layout/fragment_city_list_0", LayoutIds.fragment_city_list);
      layoutTags.put("layout/fragment_credit_details_0", LayoutIds.fragment_credit_details);
      layoutTags.put("layout/fragment_credit_result_0", LayoutIds.fragment_credit_result);
      layoutTags.put("layout/fragment_dashboard_0", LayoutIds.fragment_dashboard);
      layoutTags.put("layout/fragment_dealers_selection_0", LayoutIds.fragment_dealers_selection);
      layoutTags.put("layout/fragment_dealers_selection_honda_0", LayoutIds.fragment_dealers_selection_honda);
      layoutTags.put("layout/fragment_dealers_shop_0", LayoutIds.fragment_dealers_shop);
      layoutTags.put("layout/fragment_driving_efficiency_0", LayoutIds.fragment_driving_efficiency);
      layoutTags.put("layout/fragment_edittext_and_save_0", LayoutIds.fragment_edittext_and_save);
      layoutTags.put("layout/fragment_expired_api_version_0", LayoutIds.fragment_expired_api_version);
      layoutTags.put("layout/fragment_history_card_0", LayoutIds.fragment_history_card);
      layoutTags.put("layout/fragment_indicator_0", LayoutIds.fragment_indicator);
      layoutTags.put("layout/fragment_insurance_details_0", LayoutIds.fragment_insurance_details);
      layoutTags.put("layout/fragment_insurance_info_0", LayoutIds.fragment_insurance_info);
      layoutTags.put("layout/fragment_maintenance_details_0", LayoutIds.fragment_maintenance_details);
      layoutTags.put("layout/fragment_maintenance_enroll_0", LayoutIds.fragment_maintenance_enroll);
      layoutTags.put("layout/fragment_maintenance_enroll_honda_0", LayoutIds.fragment_maintenance_enroll_honda);
      layoutTags.put("layout/fragment_new_cars_models_shop_0", LayoutIds.fragment_new_cars_models_shop);
      layoutTags.put("layout/fragment_new_cars_modifications_shop_0", LayoutIds.fragment_new_cars_modifications_shop);
      layoutTags.put("layout/fragment_nsc_0", LayoutIds.fragment_nsc);
      layoutTags.put("layout/fragment_otp_0", LayoutIds.fragment_otp);
      layoutTags.put("layout/fragment_phone_0", LayoutIds.fragment_phone);
      layoutTags.put("layout/fragment_phone_change_0", LayoutIds.fragment_phone_change);
      layoutTags.put("layout/fragment_phone_changed_0", LayoutIds.fragment_phone_changed);
      layoutTags.put("layout/fragment_phone_honda_0", LayoutIds.fragment_phone_honda);
      layoutTags.put("layout/fragment_pin_create_0", LayoutIds.fragment_pin_create);
      layoutTags.put("layout/fragment_pin_enter_0", LayoutIds.fragment_pin_enter);
      layoutTags.put("layout/fragment_rcc_0", LayoutIds.fragment_rcc);
      layoutTags.put("layout/fragment_repair_details_0", LayoutIds.fragment_repair_details);
      layoutTags.put("layout/fragment_repair_enroll_0", LayoutIds.fragment_repair_enroll);
      layoutTags.put("layout/fragment_repair_enroll_honda_0", LayoutIds.fragment_repair_enroll_honda);
      layoutTags.put("layout/fragment_select_timeslot_0", LayoutIds.fragment_select_timeslot);
      layoutTags.put("layout/fragment_service_request_result_0", LayoutIds.fragment_service_request_result);
      layoutTags.put("layout/fragment_services_0", LayoutIds.fragment_services);
      layoutTags.put("layout/fragment_shop_filter_0", LayoutIds.fragment_shop_filter);
      layoutTags.put("layout/fragment_spare_parts_details_0", LayoutIds.fragment_spare_parts_details);
      layoutTags.put("layout/fragment_spare_parts_result_0", LayoutIds.fragment_spare_parts_result);
      layoutTags.put("layout/fragment_splash_0", LayoutIds.fragment_splash);
      layoutTags.put("layout/fragment_stock_vehicle_info_0", LayoutIds.fragment_stock_vehicle_info);
      layoutTags.put("layout/fragment_testdrive_enroll_0", LayoutIds.fragment_testdrive_enroll);
      layoutTags.put("layout/fragment_testdrive_enroll_honda_0", LayoutIds.fragment_testdrive_enroll_honda);
      layoutTags.put("layout/fragment_used_cars_models_shop_0", LayoutIds.fragment_used_cars_models_shop);
      layoutTags.put("layout/fragment_user_email_edit_0", LayoutIds.fragment_user_email_edit);
      layoutTags.put("layout/fragment_user_name_edit_0", LayoutIds.fragment_user_name_edit);
      layoutTags.put("layout/fragment_user_profile_0", LayoutIds.fragment_user_profile);
      layoutTags.put("layout/fragment_user_profile_honda_0", LayoutIds.fragment_user_profile_honda);
      layoutTags.put("layout/item_available_models_grid_0", LayoutIds.item_available_models_grid);
      layoutTags.put("layout/item_available_models_grid_preview_0", LayoutIds.item_available_models_grid_preview);
      layoutTags.put("layout/item_available_modifications_grid_0", LayoutIds.item_available_modifications_grid);
      layoutTags.put("layout/item_available_modifications_list_0", LayoutIds.item_available_modifications_list);
      layoutTags.put("layout/item_brands_grid_0", LayoutIds.item_brands_grid);
      layoutTags.put("layout/item_chat_message_incoming_0", LayoutIds.item_chat_message_incoming);
      layoutTags.put("layout/item_chat_message_outgoing_0", LayoutIds.item_chat_message_outgoing);
      layoutTags.put("layout/item_dealer_contact_0", LayoutIds.item_dealer_contact);
      layoutTags.put("layout/item_dealers_list_0", LayoutIds.item_dealers_list);
      layoutTags.put("layout/item_dealers_list_choice_0", LayoutIds.item_dealers_list_choice);
      layoutTags.put("layout/item_dealers_list_honda_0", LayoutIds.item_dealers_list_honda);
      layoutTags.put("layout/item_department_0", LayoutIds.item_department);
      layoutTags.put("layout/item_employee_list_0", LayoutIds.item_employee_list);
      layoutTags.put("layout/item_img_title_subtitle_0", LayoutIds.item_img_title_subtitle);
      layoutTags.put("layout/item_inbox_settings_retention_period_0", LayoutIds.item_inbox_settings_retention_period);
      layoutTags.put("layout/item_list_brand_0", LayoutIds.item_list_brand);
      layoutTags.put("layout/item_masters_list_0", LayoutIds.item_masters_list);
      layoutTags.put("layout/item_models_list_0", LayoutIds.item_models_list);
      layoutTags.put("layout/item_models_list_selectable_0", LayoutIds.item_models_list_selectable);
      layoutTags.put("layout/item_radio_button_0", LayoutIds.item_radio_button);
      layoutTags.put("layout/item_service_detail_0", LayoutIds.item_service_detail);
      layoutTags.put("layout/item_services_list_0", LayoutIds.item_services_list);
      layoutTags.put("layout/item_shop_filter_all_0", LayoutIds.item_shop_filter_all);
      layoutTags.put("layout/item_stocks_list_0", LayoutIds.item_stocks_list);
      layoutTags.put("layout/item_text_only_0", LayoutIds.item_text_only);
      layoutTags.put("layout/item_user_vehicles_list_0", LayoutIds.item_user_vehicles_list);
      layoutTags.put("layout/item_work_day_dealer_0", LayoutIds.item_work_day_dealer);
      layoutTags.put("layout/layout_achievements_0", LayoutIds.layout_achievements);
      layoutTags.put("layout/layout_article_0", LayoutIds.layout_article);
      layoutTags.put("layout/layout_badge_0", LayoutIds.layout_badge);
      layoutTags.put("layout/layout_bottom_dealer_card_0", LayoutIds.layout_bottom_dealer_card);
      layoutTags.put("layout/layout_bottom_dealer_card_honda_0", LayoutIds.layout_bottom_dealer_card_honda);
      layoutTags.put("layout/layout_bottom_dealer_card_info_honda_0", LayoutIds.layout_bottom_dealer_card_info_honda);
      layoutTags.put("layout/layout_catalog_car_details_item_0", LayoutIds.layout_catalog_car_details_item);
      layoutTags.put("layout/layout_catalog_vehicle_info_0", LayoutIds.layout_catalog_vehicle_info);
      layoutTags.put("layout/layout_daily_score_0", LayoutIds.layout_daily_score);
      layoutTags.put("layout/layout_dealer_details_0", LayoutIds.layout_dealer_details);
      layoutTags.put("layout/layout_dealer_details_honda_0", LayoutIds.layout_dealer_details_honda);
      layoutTags.put("layout/layout_dealers_on_map_0", LayoutIds.layout_dealers_on_map);
      layoutTags.put("layout/layout_empty_footer_0", LayoutIds.layout_empty_footer);
      layoutTags.put("layout/layout_gallery_0", LayoutIds.layout_gallery);
      layoutTags.put("layout/layout_gallery_with_only_bottom_gradient_0", LayoutIds.layout_gallery_with_only_bottom_gradient);
      layoutTags.put("layout/layout_gallery_with_only_top_gradient_0", LayoutIds.layout_gallery_with_only_top_gradient);
      layoutTags.put("layout/layout_group_header_0", LayoutIds.layout_group_header);
      layoutTags.put("layout/layout_history_card_title_0", LayoutIds.layout_history_card_title);
      layoutTags.put("layout/layout_info_row_0", LayoutIds.layout_info_row);
      layoutTags.put("layout/layout_info_row_with_description_0", LayoutIds.layout_info_row_with_description);
      layoutTags.put("layout/layout_info_row_without_tint_0", LayoutIds.layout_info_row_without_tint);
      layoutTags.put("layout/layout_maintenance_type_0", LayoutIds.layout_maintenance_type);
      layoutTags.put("layout/layout_map_0", LayoutIds.layout_map);
      layoutTags.put("layout/layout_map_info_panel_0", LayoutIds.layout_map_info_panel);
      layoutTags.put("layout/layout_notification_car_status_0", LayoutIds.layout_notification_car_status);
      layoutTags.put("layout/layout_notification_marketing_preferences_0", LayoutIds.layout_notification_marketing_preferences);
      layoutTags.put("layout/layout_phone_input_0", LayoutIds.layout_phone_input);
      layoutTags.put("layout/layout_pips_0", LayoutIds.layout_pips);
      layoutTags.put("layout/layout_profile_additional_fields_0", LayoutIds.layout_profile_additional_fields);
      layoutTags.put("layout/layout_profile_car_creation_0", LayoutIds.layout_profile_car_creation);
      layoutTags.put("layout/layout_rcc_device_state_0", LayoutIds.layout_rcc_device_state);
      layoutTags.put("layout/layout_recommended_stock_car_0", LayoutIds.layout_recommended_stock_car);
      layoutTags.put("layout/layout_replacement_car_type_0", LayoutIds.layout_replacement_car_type);
      layoutTags.put("layout/layout_request_history_item_0", LayoutIds.layout_request_history_item);
      layoutTags.put("layout/layout_route_title_0", LayoutIds.layout_route_title);
      layoutTags.put("layout/layout_service_description_0", LayoutIds.layout_service_description);
      layoutTags.put("layout/layout_service_enroll_0", LayoutIds.layout_service_enroll);
      layoutTags.put("layout/layout_service_request_header_0", LayoutIds.layout_service_request_header);
      layoutTags.put("layout/layout_setting_country_0", LayoutIds.layout_setting_country);
      layoutTags.put("layout/layout_setting_error_0", LayoutIds.layout_setting_error);
      layoutTags.put("layout/layout_setting_expanded_punch_0", LayoutIds.layout_setting_expanded_punch);
      layoutTags.put("layout/layout_setting_expanded_speed_0", LayoutIds.layout_setting_expanded_speed);
      layoutTags.put("layout/layout_setting_expanded_temperature_trigger_0", LayoutIds.layout_setting_expanded_temperature_trigger);
      layoutTags.put("layout/layout_setting_expanded_travel_mode_0", LayoutIds.layout_setting_expanded_travel_mode);
      layoutTags.put("layout/layout_setting_expanded_turbo_timer_0", LayoutIds.layout_setting_expanded_turbo_timer);
      layoutTags.put("layout/layout_setting_running_duration_0", LayoutIds.layout_setting_running_duration);
      layoutTags.put("layout/layout_setting_schedule_0", LayoutIds.layout_setting_schedule);
      layoutTags.put("layout/layout_shop_filter_item_0", LayoutIds.layout_shop_filter_item);
      layoutTags.put("layout/layout_shop_filter_mileage_0", LayoutIds.layout_shop_filter_mileage);
      layoutTags.put("layout/layout_shop_filter_price_0", LayoutIds.layout_shop_filter_price);
      layoutTags.put("layout/layout_stock_vehicle_info_0", LayoutIds.layout_stock_vehicle_info);
      layoutTags.put("layout/layout_vehicles_user_0", LayoutIds.layout_vehicles_user);
      layoutTags.put("layout/layout_video_news_info_0", LayoutIds.layout_video_news_info);
      layoutTags.put("layout/layout_view_only_car_property_0", LayoutIds.layout_view_only_car_property);
      layoutTags.put("layout/layout_voltage_indicator_0", LayoutIds.layout_voltage_indicator);
      layoutTags.put("layout/layout_write_comment_0", LayoutIds.layout_write_comment);
      layoutTags.put("layout/nav_header_main_0", LayoutIds.nav_header_main);
      // This is the final entry, the 175th. The map and the SparseIntArray now hold the same 175
      // layout keys: the map goes from tag to id, and the array goes from id to local number.
      layoutTags.put("layout/view_scheduled_start_empty_0", LayoutIds.view_scheduled_start_empty);
    }
  }
}
