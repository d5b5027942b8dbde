/*
 * Forward command that also carries the request code for startActivityForResult, handled by
 * Router.
 */
package app.navigation;

public class ActivityResultScreen extends ru.terrakok.cicerone.commands.Forward {

    public final int requestCode;

    public ActivityResultScreen(String id, Object data, int requestCode) {
        super(id, data);

        this.requestCode = requestCode;
    }
}
