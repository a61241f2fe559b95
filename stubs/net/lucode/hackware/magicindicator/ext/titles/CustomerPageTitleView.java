package net.lucode.hackware.magicindicator.ext.titles;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for the MagicIndicator extension's tab title: a centred text in the normal or selected
 * colour with a small red point beside it (for unread marks), in a given width.
 */
public class CustomerPageTitleView extends LinearLayout implements IPagerTitleView {
    private final TextView textView;
    private final View pointView;
    private int normalColor;
    private int selectedColor;

    public CustomerPageTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setSingleLine();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int pointSize = (int) (6 * context.getResources().getDisplayMetrics().density);
        pointView = new View(context);
        GradientDrawable point = new GradientDrawable();
        point.setShape(GradientDrawable.OVAL);
        point.setColor(0xFFFF3B30);
        pointView.setBackground(point);
        LayoutParams pointParams = new LayoutParams(pointSize, pointSize);
        pointParams.gravity = Gravity.TOP;
        addView(pointView, pointParams);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        textView.setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setPointVisibility(int visibility) {
        pointView.setVisibility(visibility);
    }

    /** Sets the title's width in pixels; the navigator lays it out at that width. */
    public void setViewWith(int width) {
        setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        textView.setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        textView.setTextColor(normalColor);
    }

    @Override
    public int getContentWidth() {
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }
}
