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
}
