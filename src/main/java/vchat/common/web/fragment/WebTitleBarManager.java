/*
 * Holds a title bar inflated from common_layout_bar, with references to its left, title and right
 * widgets. Callers take the root from getView and attach it themselves, then set icons, title text
 * and click handlers through this object. Setting an icon also makes its side area visible.
 */
package vchat.common.web.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vchat.common.R;

public class WebTitleBarManager {



    Context context;

    View rootView;
    LayoutInflater inflater = null;



    ImageView leftIcon;
    RelativeLayout leftLayout;

    TextView titleView;

    ImageView rightIcon;
    RelativeLayout rightLayout;

    RelativeLayout rightTwoLayout;
    ImageView rightTwoIcon;



    public WebTitleBarManager(Context context){

        this.context = context;
        inflater = LayoutInflater.from(context);
        // No parent is given, so the layout_ attributes on the root are ignored; WebviewContainer
        // sets the bar's size itself.
        rootView = inflater.inflate(R.layout.common_layout_bar, null);

        LinearLayout barLayout = (LinearLayout)rootView.findViewById(R.id.layout_bar);

        leftIcon = (ImageView) rootView.findViewById(R.id.icon_left);
        leftLayout = (RelativeLayout) rootView.findViewById(R.id.layout_left);

        titleView = (TextView)rootView.findViewById(R.id.text_title);

        rightIcon = (ImageView) rootView.findViewById(R.id.icon_right);
        rightLayout = (RelativeLayout) rootView.findViewById(R.id.layout_right);
        rightIcon = (ImageView) rootView.findViewById(R.id.icon_right);

        rightTwoLayout = (RelativeLayout) rootView.findViewById(R.id.layout_right_two);
        rightTwoIcon = (ImageView) rootView.findViewById(R.id.icon_right_two);

        // The bar background is set to the common white color whatever the layout file says.
        barLayout.setBackgroundResource(R.color.common_white);
    }

    public View getView(){
        return rootView;
    }

    public void setLeftIcon(int resId){
        leftLayout.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(resId);
    }

    /**
     * The listener goes on the surrounding layout, so the whole left area responds to taps, not
     * just the icon.
     */
    public void setLeftClickListener(View.OnClickListener listener){
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Unlike the left icon, the drawable is set as the background and is therefore stretched to
     * the view's bounds.
     */
    public void setRightIcon(int resId){
        rightLayout.setVisibility(View.VISIBLE);
        rightIcon.setBackgroundResource(resId);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setRightClickListener(View.OnClickListener listener){
        rightLayout.setOnClickListener(listener);
    }

}
