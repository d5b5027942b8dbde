package app.navigation;

/**
 * A screen that carries a request code so the router can start its activity for a result.
 */
public class ActivityResultScreen extends k.a.a.h.d_2 {

    public final int requestCode;

    public ActivityResultScreen(String id, Object data, int requestCode) {
        super(id, data);

        this.requestCode = requestCode;
    }
}
