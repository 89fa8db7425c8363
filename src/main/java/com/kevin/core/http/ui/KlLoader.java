/*
 * Shows modal loading dialogs over an Activity and keeps every dialog it shows in one static list
 * so they can be closed together. Both show methods build the same dialog: a LoadingWidget as
 * content, no cancel on outside touch, and the Activity set as owner. They add it to the list and
 * then show it. dismissAll walks that list, dismisses only showing dialogs whose owner is not
 * finishing, and then empties the list whatever happened.
 */
package com.kevin.core.http.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.kevin.core.R;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;

public class KlLoader {
    /**
     * Shared by all callers, so each shown dialog stays referenced here until dismissAll clears
     * the list.
     */
    private static final ArrayList<Dialog> dialogs = new ArrayList<> ();

    private static final LoaderStyle loaderStyle = LoaderStyle.BallClipRotatePulseIndicator;

    public static void showLoading ( Context context ) {

        // A context that is not an Activity shows nothing, because the cast in setOwnerActivity
        // below needs an Activity.
        if ( context instanceof Activity ) {

            Dialog dialog = new Dialog ( context, R.style.dialog );

            // dialog cannot be dismissed by touching outside
            dialog.setCanceledOnTouchOutside ( false );
            LoadingWidget loadingWidget = new LoadingWidget ( context );
            loadingWidget.setLoadingTxt ( context.getString ( R.string.loading_txt ) );
            dialog.setContentView ( loadingWidget );
            // dismissAll reads this owner back to decide whether dismissing is allowed.
            dialog.setOwnerActivity ( ( Activity ) context );
            dialogs.add ( dialog );
            dialog.show ();
        }
    }

    public static void showLoadingWithText ( Context context, String loadingTxt ) {

        if ( context instanceof Activity ) {

            Dialog dialog = new Dialog ( context, R.style.dialog );

            // dialog cannot be dismissed by touching outside
            dialog.setCanceledOnTouchOutside ( false );
            LoadingWidget loadingWidget = new LoadingWidget ( context );

            // A null or empty text leaves the widget's default layout text, because setLoadingTxt
            // returns early.
            loadingWidget.setLoadingTxt ( loadingTxt );
            dialog.setContentView ( loadingWidget );
            dialog.setOwnerActivity ( ( Activity ) context );
            dialogs.add ( dialog );
            dialog.show ();
        }
    }

    public static void dismissAll () {

        try {

            for ( Dialog dialog : dialogs ) {

                if ( dialog == null ) {
                    continue;
                }
                if ( dialog.isShowing () ) {

                    // Only dismiss while the owner activity is still alive.
                    Activity dialogOwnerActivity = dialog.getOwnerActivity ();
                    // Dialogs whose owner is gone or finishing are left undismissed, but the
                    // finally block still drops them from the list.
                    if ( dialogOwnerActivity != null && !dialogOwnerActivity.isFinishing () ) {
                        dialog.dismiss ();
                    }
                    
                }

            }
        } catch ( Throwable e ) {
            LogUtil.e ( "KLLoader", e.getMessage() );
        }  finally {
            // Runs even when a dismiss throws, so no dialog is carried into the next call.
            dialogs.clear ();
        }


    }
}
