/*
 * Picks the car-illustration drawable for the right side, the left side and the trunk from a Doors
 * snapshot. Each side adds a value for its front door and a larger one for its rear door, then
 * switches on the sum to choose among closed, front open, rear open and both open. A null Doors
 * counts as all closed.
 */
package app.rcc;

import app.resources.DrawableIds;

import com.ralvadex.dm.lib.features.rcc.models.Doors;

public class DoorStatusText {

    /**
     * Front doors count 1 and rear doors 16, so each side's sum is 0, 1, 16 or 17, and every value
     * maps to its own image.
     */
    private static final int LEFT_FRONT = 1;
    private static final int RIGHT_FRONT = 1;
    private static final int LEFT_BACK = 16;
    private static final int RIGHT_BACK = 16;

    public static int getRightDoorsText(Doors mDoors) {
        int openDoorsNumber = 0;

        if (mDoors != null && mDoors.isPassenger()) {
            openDoorsNumber += RIGHT_FRONT;
        }
        if (mDoors != null && mDoors.isRightRear()) {
            openDoorsNumber += RIGHT_BACK;
        }

        // Example: passenger and right rear both open give 1 + 16 = 17, which matches no case and
        // falls to the default image with both doors open.
        switch (openDoorsNumber) {
            case 0: {
                return DrawableIds.mycar_car_right_close;
            }
            case LEFT_FRONT: {
                return DrawableIds.mycar_car_right_first_open;
            }
            case RIGHT_BACK: {
                return DrawableIds.mycar_car_right_second_open;
            }
            default: {
                return DrawableIds.mycar_car_right_first_second_open;
            }
        }
    }

    public static int getLeftDoorsText(Doors mDoors) {
        int openDoorsNumber = 0;

        if (mDoors != null && mDoors.isDriver()) {
            openDoorsNumber += LEFT_FRONT;
        }
        if (mDoors != null && mDoors.isLeftRear()) {
            openDoorsNumber += LEFT_BACK;
        }

        switch (openDoorsNumber) {
            case 0: {
                return DrawableIds.mycar_car_left_close;
            }
            case LEFT_FRONT: {
                return DrawableIds.mycar_car_left_first_open;
            }
            case LEFT_BACK: {
                return DrawableIds.mycar_car_left_second_open;
            }
            default: {
                return DrawableIds.mycar_car_left_first_second_open;
            }
        }
    }

    public static int getTrunkText(Doors mDoors) {
        return (mDoors != null && mDoors.isTrunk()) ? DrawableIds.mycar_car_trunk_open : DrawableIds.mycar_car_trunk_close;
    }
}
