package app.core2;

/**
 * Global mutable settings; the double fields default to 0.0 until they are assigned.
 */
public class AppConfig2 {

    public static String prefix = "dm";
    public static int defaultPageSize = 20;
    public static int maxPageSize = 30;
    public static int minPageSize = 10;
    public static int maxItems = 80;

    public static double minDistance;
    public static double maxDistance;
    public static double minSpeed;
    public static double maxSpeed;
    public static double volumeFactor;

    public static Boolean debugEnabled = false;
    public static String supportEmail = "contact@mail.example";
    public static String suffix = "";
    public static int retryCount = 5;
    public static double scaleFactor = 1.5;

    // Image aspect ratios given by the server configuration (ServerConfigSourceImpl)
    public static double carListRatio;
    public static double newsWideScreenRatio;
    public static double newsListRatio;
    public static double dcRatio;
    public static double dcListRatio;

    /** Width to height of the car picture (as the car profile shows it). */
    public static float aspectRatioHeight = 1.36f;
    /** Store link shared when the app config gives none. */
    public static String appStoreLink = "";
    /** Attachment mode of the attach screens; 0 is the default one. */
    public static int mode = 0;
    /** Length of a booking time slot, in minutes. */
    public static int SLOT_DURATION = 30;
    /** Step of the credit amount seek bar; no other step is given, so any amount can be picked. */
    public static int AMOUNT_STEP = 1;
    /** Largest first payment, in percent of the price; no other limit is given. */
    public static int MAX_PAYMENT_PERCENT = 100;
}
