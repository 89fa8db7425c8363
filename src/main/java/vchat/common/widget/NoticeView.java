/*
 * Notice bar built from an inflated layout. Its icon, text and button are exposed as public
 * fields, which callers fill in and wire up directly.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vchat.common.R;

/**
 * 公用通知栏
 */
public class NoticeView extends LinearLayout {

    public ImageView noticeImage;
    public TextView noticeText;
    public TextView noticeButton;

    public NoticeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public NoticeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        // Inflated with no root and then added, so the layout root's own layout_ attributes are
        // dropped and it gets this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.common_info_notice, null);
        noticeImage = (ImageView) view.findViewById(R.id.image_notice);
        noticeText = (TextView) view.findViewById(R.id.text_notice);
        noticeButton = (TextView) view.findViewById(R.id.btn_notice);
        addView(view);
    }
}
