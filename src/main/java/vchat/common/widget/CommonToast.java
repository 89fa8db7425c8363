/*
 * Shows a centred toast whose view is inflated from view_custome_toast, with the message placed in
 * its toast_text view. Each public method turns its argument, either a string resource id resolved
 * through the application context or a CharSequence, into a String. It then passes that String to
 * one of two private posters, which differ only in LENGTH_LONG versus LENGTH_SHORT; show behaves
 * exactly like showShortToast. The toast is built and shown inside a Runnable handed to
 * AppHandler.runOnMainThread, not directly in the caller's frame.
 */
package vchat.common.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.kevin.core.app.AppHandler;
import com.kevin.core.app.KlCore;

import vchat.common.R;

/**
 * 自定义Toast
 */
public class CommonToast {

    private static void postLongToast(final String text){
        AppHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The empty text given to makeText is never seen, because setView below replaces
                // the default view; makeText only supplies a Toast with the chosen duration.
                Toast toast=Toast.makeText(KlCore.getApplicationContext(), "", Toast.LENGTH_LONG);
                // Inflated with a null parent, so no parent layout params are applied to the
                // layout's root.
                View layout = LayoutInflater.from(KlCore.getApplicationContext()).inflate(R.layout.view_custome_toast, null);
                AppCompatTextView toast_text = layout.findViewById(R.id.toast_text);
                toast_text.setText(text);
                toast.setView(layout);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

    }

    private static void postShortToast(final String text){
        AppHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast toast=Toast.makeText(KlCore.getApplicationContext(), "", Toast.LENGTH_SHORT);
                View layout = LayoutInflater.from(KlCore.getApplicationContext()).inflate(R.layout.view_custome_toast, null);
                AppCompatTextView toast_text = layout.findViewById(R.id.toast_text);
                toast_text.setText(text);
                toast.setView(layout);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });

    }

    public static void showLongToast(int text) {
        postLongToast(KlCore.getApplicationContext().getString(text));
    }

    public static void showLongToast(CharSequence text) {
        // toString runs on the caller's side, so a null text throws here rather than inside the
        // posted Runnable.
        postLongToast(text.toString());
    }

    public static void showShortToast(CharSequence text) {
        postShortToast(text.toString());
    }

    public static void show(CharSequence text) {
        postShortToast(text.toString());
    }

    public static void showShortToast(int text) {
        postShortToast(KlCore.getApplicationContext().getString(text));
    }

}
