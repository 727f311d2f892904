/*
 * Test helpers that act on whichever screen shows: top finds the one visible fragment, since
 * StackManager hides every screen below the top, and the lookups and actions search views inside
 * it. Actions that post work, such as click, enter and pick, then call Transmitter.idle(0), so
 * that work runs before the test reads the views. start attaches a CH34x before building
 * MainActivity; open also lets the second pass that a screen's buttons need. prefs and modelFile
 * reach the stores the screens read and write.
 */
package com.melrovio.simple;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Finds and works the app's screens and views in the tests.
 */
final class Screens {

    private Screens() {
    }

    /** The screen on top of the stack, the one that shows. */
    static Fragment top(Activity activity) {
        // The first visible fragment wins; with none visible this returns null, and the helpers
        // that use it throw NullPointerException.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    static void click(Activity activity, int id) {
        top(activity).getView().findViewById(id).performClick();
        Transmitter.idle(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    /**
     * The generic return lets a caller assign any View type; a wrong type fails with
     * ClassCastException at the call site.
     */
    static <T extends View> T view(Activity activity, int id) {
        return top(activity).getView().findViewById(id);
    }

    /** Starts the app with a CH34x attached. */
    static MainActivity start() {
        Transmitter.attach();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a screen with its menu button, and waits the second until its buttons work. */
    static Fragment open(Activity activity, int menuButton) {
        click(activity, menuButton);
        Transmitter.idle(1000);
        return top(activity);
    }

    /**
     * Types as the keyboard does, into the editor's own text: the editors' checks read the text
     * that beforeTextChanged kept, and setText would swap in a new one.
     */
    static EditText type(Activity activity, int id, String text) {
        EditText editor = view(activity, id);
        editor.getText().replace(0, editor.length(), text);
        return editor;
    }

    /** Types, then presses Done. */
    static void enter(Activity activity, int id, String text) {
        // Done runs the editor's own action handling, where out-of-range or empty entries are
        // reset.
        type(activity, id, text).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Transmitter.idle(0);
    }

    static void pick(Activity activity, int id, int position) {
        ((Spinner) view(activity, id)).setSelection(position);
        Transmitter.idle(0);
    }

    /** The entry that a spinner shows. */
    static String shown(Activity activity, int id) {
        return ((Spinner) view(activity, id)).getSelectedItem().toString();
    }

    static SharedPreferences prefs(Activity activity) {
        // The store whose keys CH1_EPAL, ATTID1 and ATTICH the tests check.
        return activity.getSharedPreferences("sp_demo", Context.MODE_PRIVATE);
    }

    /** Writes the model file as an earlier Save, or someone else, left it. */
    static File modelFile(String content) throws IOException {
        // The path the screens' toasts name, under external storage; mkdirs lets the write succeed
        // when the folder is missing, and Files.write replaces any earlier content.
        File file = new File(Environment.getExternalStorageDirectory(), "model/model01.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.US_ASCII));
        return file;
    }
}
