/*
 * A list row made of an icon, a label, a red dot and an optional right-hand text, built by
 * inflating a layout into this LinearLayout. Construction inflates the layout and binds the child
 * views. It then applies the imageSrc and contentStr attributes when the XML sets them. The public
 * setters change those parts later, and clicks are attached to the inner root view rather than to
 * this layout.
 */
package vchat.account.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vchat.account.R;
import vchat.account.R2;

public class ItemMine extends LinearLayout {

    @BindView(R2.id.image)
    ImageView image;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.root_view)
    LinearLayout rootView;
    @BindView(R2.id.red_dot)
    ImageView dot;
    @BindView(R2.id.right_text)
    TextView rightText;

    /**
     * Only constructors that take an AttributeSet exist, so the row is created from XML or with
     * explicit attributes.
     */
    public ItemMine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.layout_item_mine, this);
        ButterKnife.bind(this);
        // Attributes are read only after binding because setImage and setContent need the bound
        // image and content views.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemMine, defStyleAttr, 0);
        if (typedArray != null) {
            if (typedArray.hasValue(R.styleable.ItemMine_imageSrc)) {
                setImage(typedArray.getResourceId(R.styleable.ItemMine_imageSrc, 0));
            }
            if (typedArray.hasValue(R.styleable.ItemMine_contentStr)) {
                setContent(typedArray.getString(R.styleable.ItemMine_contentStr));
            }
        }
    }

    public void setClickListener(OnClickListener listener) {
        this.rootView.setOnClickListener(listener);
    }

    public void setContent(String content) {
        this.content.setText(content);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setDotVisible(int visible) {
        dot.setVisibility(visible);
    }

    public void setImage(int image) {
        this.image.setImageResource(image);
    }

    public void setRightText(String text) {
        // Null or empty text hides the right text entirely instead of showing a blank view.
        if (TextUtils.isEmpty(text)) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
        }
    }
}
