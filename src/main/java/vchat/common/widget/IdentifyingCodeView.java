/*
 * Shows a row of fixed-size boxes that mirror the text typed into one hidden EditText. The
 * constructor inflates the layout and reads the styled attributes. onFinishInflate then builds the
 * boxes from those values, lays them out with spacers and attaches the text watcher, so the box
 * array exists only after inflation finishes. This layout intercepts every touch, and lifting a
 * finger raises the soft keyboard on the hidden EditText. Each text change refills the boxes and
 * moves the highlight. It also fires the completion callback whenever the length then equals the
 * box count.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import vchat.common.R;

/**
 * 自定义验证码输入框，直接显示在屏幕上面 ，当单击它时，会自动弹出安装的输入法，直接进行输入即可
 */
public class IdentifyingCodeView extends RelativeLayout {
    /**
     * Holds the boxes and the spacers between them, and the divider drawable is set on it.
     */
    private LinearLayout container;
    //只是一个读取输入信息的EditText
    private EditText editText;
    //textview矩形框数量，即验证码位数
    private int textCount;
    //输入框宽度
    private int etWidth;
    //输入框竖线
    private Drawable dividerDrawable;
    //输入框字符大小
    private float textSize;
    //输入框字符颜色
    private int textColor;
    //输入框字体背景色
    private Drawable bgFocus;
    /**
     * Background of every box except the one at the next input position, which gets bgFocus; once
     * all boxes are filled, no box gets bgFocus.
     */
    private Drawable bgNormal;

    /**
     * Created in onFinishInflate. The entries are really EditTexts made non-focusable, so they
     * only display characters and never take input themselves.
     */
    private TextView[] textViews;//存储数字的TextView

    /**
     * Called after a text change whenever the typed length equals textCount; may be null.
     */
    private InputCompleteListener inputCompleteListener;
    /**
     * Invoked on finger lift in onTouchEvent, after the keyboard has been requested; may be null.
     */
    private TouchListener touchListener; //每当有手指按在控件上的时候调用的方法，主要用来主动弹出键盘

    /**
     * 布局初始化方法 ，利用AttributeSet 来获取在XML 中设置的参数值。
     */
    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style is looked up from the theme.
        this(context, attrs, 0);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only inflates and reads attributes here; the boxes are built later in onFinishInflate.
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 初始化参数和展示 。defStyleAttr 是用户自定的系列风格名称，从Attributes.xml中一般也定义了&lt;style name="xxxxName"&gt;一组样式。
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaches the layout to this view, so the container and the hidden EditText can be found
        // right after.
        LayoutInflater.from(context).inflate(R.layout.common_layout_identifying_code, this);
        container = this.findViewById(R.id.container_et);
        editText = this.findViewById(R.id.et);
        //输入框 不允许直接输入 ，只能显示输入结果
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the down event so a direct touch does not let the EditText act on it;
                // the keyboard is raised from onTouchEvent instead.
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonIdentifyingCodeView, defStyleAttr, 0);
        // Defaults when an attribute is absent: 1 box, 42 pixels wide, text size 16, white text.
        // The two backgrounds and the divider stay null when unset.
        textCount = typedArray.getInteger(R.styleable.CommonIdentifyingCodeView_common_icv_et_number, 1);//验证码位数
        etWidth = typedArray.getDimensionPixelSize(R.styleable.CommonIdentifyingCodeView_common_icv_et_width, 42);//输入框宽度
        dividerDrawable = typedArray.getDrawable(R.styleable.CommonIdentifyingCodeView_common_icv_et_divider_drawable);//输入框竖线
        textSize = typedArray.getInteger(R.styleable.CommonIdentifyingCodeView_common_icv_et_text_size, 16);//输入框字符大小
        textColor = typedArray.getColor(R.styleable.CommonIdentifyingCodeView_common_icv_et_text_color, Color.WHITE);//输入框字符颜色
        bgFocus = typedArray.getDrawable(R.styleable.CommonIdentifyingCodeView_common_icv_et_bg_focus); //输入框获得焦点时背景色
        bgNormal = typedArray.getDrawable(R.styleable.CommonIdentifyingCodeView_common_icv_et_bg_normal);//输入框默认背景色
        // Returns the TypedArray for reuse, so it must not be read after this.
        typedArray.recycle();
    }

    /**
     * 初始化输入框宽度、数量
     */
    private void setupEditTexts(Context context, int textCount, int etWidth, Drawable dividerDrawable, float textSize, int textColor) {
        // Hides the cursor and caps the hidden EditText at textCount characters, which keeps every
        // index used in updateTexts inside the box array.
        editText.setCursorVisible(false);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textCount)});

        if (dividerDrawable != null) {    //设置输入框中间的分割线
            // Bounds are set to the drawable's minimum size before it is handed to the container.
            dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), dividerDrawable.getMinimumHeight());
            container.setDividerDrawable(dividerDrawable);
        }
        //代码创建数字TextView
        textViews = new TextView[textCount];
        for (int i = 0; i < textViews.length; i++) {
            EditText et = new EditText(context);
            et.setTextSize(textSize);
            et.setTextColor(textColor);
            // Width and height both use etWidth, so each box is square, for example 42 by 42
            // pixels with the default.
            et.setWidth(etWidth);
            et.setHeight(etWidth);
            if (i == 0) {//第一个默认获得焦点
                et.setBackground(bgFocus);
            } else {
                et.setBackground(bgNormal);
            }
            et.setGravity(Gravity.CENTER);
            et.setPadding(0, 0, 0, 0);
            // Not focusable, so taps and keyboard input never land in a box, and the hidden
            // EditText stays the single input target.
            et.setFocusable(false);
            textViews[i] = et;
        }
    }

    private void addViewsToContainer(TextView[] textViews) {
        for (int i = 0; i < textViews.length; i++) {
            container.addView(textViews[i]);
            //意思是一个TextView之后跟着一个占位view
            if (i != textViews.length - 1) {
                // A zero-width view with weight 1 follows every box but the last, which spreads
                // leftover width evenly between boxes. For example, 4 boxes give 3 spacers and 7
                // children in total.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                View view = new View(getContext());
                view.setLayoutParams(params);
                container.addView(view);
            }
        }
    }

    /**
     * 当输入字符发生变化时，更新TextView的内容
     *
     * @param newContent 文字内容发生变化时的新内容
     */
    private void updateTexts(String newContent) {
        // Example with 4 boxes and "12": the boxes read 1, 2, empty, empty. Box 2 gets bgFocus and
        // the rest get bgNormal. With all 4 filled, no index equals inputCount, so no box gets
        // bgFocus.
        int inputCount = newContent.length();
        if (inputCount == 0) {
            textViews[0].setText("");
        }
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = textViews[i];
            if (i < inputCount) {
                textView.setText("" + newContent.charAt(i));
            } else {
                textView.setText("");
            }
            if (i == inputCount) {
                textView.setBackground(bgFocus);
            } else {
                textView.setBackground(bgNormal);
            }
        }
    }

    /**
     * 添加内容变化监听事件
     * 输入框上面的TextView与editText的内容是同步的
     */
    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                String content = s.toString();
                updateTexts(content);
                // Runs after the boxes are refreshed, so a listener reading getTextContent sees
                // the full code.
                if (inputCompleteListener != null && content.length() == textCount) {
                    inputCompleteListener.onInputComplete();
                }
            }
        });
    }

    /**
     * 显示或隐藏键盘
     *
     * @param show
     */
    public void setKeyboardVisible(boolean show) {
        if (show) {
            // Targets the hidden EditText, since it is the view that accepts keyboard input.
            KeyboardUtils.showSoftInput(editText);
        } else {
            KeyboardUtils.hideSoftInput(editText);
        }
    }

    /**
     * 验证码输入框的文字内容信息
     */
    public String getTextContent() {
        // Builds the code from the boxes rather than the EditText and trims each box, so a
        // whitespace character contributes nothing.
        StringBuffer content = new StringBuffer();
        TextView[] buffers = textViews;
        for (TextView v : buffers) {
            content.append(v.getText().toString().trim());
        }
        return content.toString();
    }

    public int getTextCount() {
        return textCount;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Boxes are built and added before the watcher is attached, because updateTexts indexes
        // into the box array.
        setupEditTexts(getContext(), textCount, etWidth, dividerDrawable, textSize, textColor);
        addViewsToContainer(textViews);
        addTextWatcher();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes every touch to this view's onTouchEvent, so children never receive
        // touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on finger lift. Returning true for every event keeps this view receiving the
        // gesture through to ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setKeyboardVisible(true);
            TouchListener listener = touchListener;
            if(listener != null)
                listener.onTouched();
        }
        return true;
    }

    /**
     * 设置输入完成监听
     *
     * @param inputCompleteListener
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public void setText(String content){
        // Goes through the hidden EditText, so the length cap, the box update and the completion
        // callback apply just as for typed input.
        editText.setText(content);
    }

    public interface InputCompleteListener {
        void onInputComplete();
    }

    public interface TouchListener {
        void onTouched();
    }

    public void setTouchListen(TouchListener touchListener){
        this.touchListener = touchListener;
    }
}
