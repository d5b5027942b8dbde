package app.core2;

/**
 * Интерфейс для действий при нажатии кнопки назад
 */

public interface BackListener {
    /**
     * Called when the back button is pressed.
     */
    void onBack();
}
