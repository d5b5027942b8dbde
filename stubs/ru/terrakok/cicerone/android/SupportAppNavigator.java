// Small working replacement for the ru.terrakok.cicerone navigation library (its package is not
// served by Maven Central). A navigator for one activity: a screen key opens an activity when
// createActivityIntent gives an intent, else a fragment from createFragment in the container,
// kept on the fragment back stack under its key.
package ru.terrakok.cicerone.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

/**
 * Each batch of commands starts by running pending fragment transactions and copying the
 * back-stack entry names into localStackCopy. Each command then changes the fragment manager and
 * that copy together, so later commands in the same batch see the stack they left. Back with an
 * empty copy finishes the activity. A Replace on an empty stack swaps the fragment without adding
 * a back-stack entry. A BackTo key that is not in the copy goes back to the root.
 */
public abstract class SupportAppNavigator implements Navigator {

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;
    /** Keys of the fragment back stack, as the fragment manager holds them. */
    protected LinkedList<String> localStackCopy;

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        copyStackToLocal();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    private void copyStackToLocal() {
        localStackCopy = new LinkedList<>();
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            forward((Forward) command);
        } else if (command instanceof Back) {
            back();
        } else if (command instanceof Replace) {
            replace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof SystemMessage) {
            showSystemMessage(((SystemMessage) command).getMessage());
        }
    }

    protected void forward(Forward command) {
        Intent activityIntent = createActivityIntent(activity, command.getScreenKey(), command.getTransitionData());
        if (activityIntent != null) {
            Bundle options = createStartActivityOptions(command, activityIntent);
            activity.startActivity(activityIntent, options);
            return;
        }
        Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment,
                transaction);
        transaction.replace(containerId, fragment).addToBackStack(command.getScreenKey()).commit();
        localStackCopy.add(command.getScreenKey());
    }

    protected void back() {
        if (localStackCopy.size() > 0) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            exit();
        }
    }

    protected void exit() {
        activity.finish();
    }

    protected void replace(Replace command) {
        Intent activityIntent = createActivityIntent(activity, command.getScreenKey(), command.getTransitionData());
        if (activityIntent != null) {
            Bundle options = createStartActivityOptions(command, activityIntent);
            activity.startActivity(activityIntent, options);
            activity.finish();
            return;
        }
        Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());
        if (fragment == null) {
            unknownScreen(command);
            return;
        }
        if (localStackCopy.size() > 0) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment,
                    transaction);
            transaction.replace(containerId, fragment).addToBackStack(command.getScreenKey()).commit();
            localStackCopy.add(command.getScreenKey());
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment,
                    transaction);
            transaction.replace(containerId, fragment).commit();
        }
    }

    protected void backTo(BackTo command) {
        String key = command.getScreenKey();
        if (key == null) {
            backToRoot();
            return;
        }
        int index = localStackCopy.indexOf(key);
        if (index != -1) {
            int size = localStackCopy.size();
            for (int i = 1; i < size - index; i++) {
                localStackCopy.removeLast();
            }
            fragmentManager.popBackStack(key, 0);
        } else {
            backToUnexisting(key);
        }
    }

    private void backToRoot() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        localStackCopy.clear();
    }

    /** The key is not on the stack: goes back to the root. */
    protected void backToUnexisting(String screenKey) {
        backToRoot();
    }

    protected void showSystemMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void unknownScreen(Command command) {
        throw new RuntimeException("Can't create a screen for passed screenKey.");
    }

    protected Bundle createStartActivityOptions(Command command, Intent activityIntent) {
        return null;
    }

    protected void setupFragmentTransactionAnimation(Command command, Fragment currentFragment, Fragment nextFragment,
            FragmentTransaction fragmentTransaction) {
    }

    /** The intent that opens this screen as an activity, or null when it is a fragment. */
    protected abstract Intent createActivityIntent(Context context, String screenKey, Object data);

    /** The fragment of this screen, or null when it is unknown. */
    protected abstract Fragment createFragment(String screenKey, Object data);
}
