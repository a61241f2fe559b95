/*
 * Builds small tag-style TextViews and adds them to a FlowLayout. There are three kinds: clickable
 * labels that report their text to a listener, selectable tags that toggle their background and
 * keep state in a TagState stored as the view's tag, and a dialog that removes a given view from
 * the layout. All sizes pass through DensityUtil2.dpToPx, and colors are parsed with
 * Color.parseColor, which throws on a malformed string.
 */
package com.app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvora.ytky.R;
import com.melvora.ytky.view.FlowLayout;

public class TagViews {
	/**
	 * Receives the exact text the label was created with.
	 */
	public interface OnTextClickListener{
		void onTextClick(String text);
	}
	/**
	 * Held in the view's tag, so a tag's selection and value can be read back later with getTag.
	 */
	public static class TagState{
		public boolean selected;
		public String value;
	}
	public static void addClickableText(final Context context, final FlowLayout flowLayout,final String text,
			final OnTextClickListener listener) {
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			final TextView label = new TextView(context);
			label.setText(text);
			label.setTextColor(Color.parseColor("#666666"));
			label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			label.setSingleLine();
			// valueOf("END") resolves to TruncateAt.END, so with setSingleLine long text ends in
			// an ellipsis.
			label.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			label.setBackgroundResource(R.drawable.bg_f1f4f5_radius15);
			final int hPadding = DensityUtil2.dpToPx(context, 12);
			final int vPadding = DensityUtil2.dpToPx(context, 4);
			label.setPadding(hPadding, vPadding, hPadding, vPadding);
			int margin = DensityUtil2.dpToPx(context, 10f);
			// Only top and right margins are set, which leaves a 10dp gap after each label and
			// above each row.
			layoutParams.setMargins(0, margin, margin, 0);
			label.setLayoutParams(layoutParams);
			label.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onTextClick(text);
					}
				}}
			);
			flowLayout.addView(label);
	}
	public static void addSelectableTag(final Context context, final FlowLayout flowLayout,
			final String text, boolean isSelect, final String value,final String textColor) {
			final TagState state = new TagState();
			state.selected = isSelect;
			state.value = value;
			ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			final TextView label = new TextView(context);
			// The text color is the same in both states; only the background resource marks
			// selection.
			label.setTextColor(Color.parseColor(textColor));
			label.setText(text);
			label.setTag(state);
			if(isSelect){
				label.setTextColor(Color.parseColor(textColor));
				label.setBackgroundResource(R.drawable.lable_pressed_bg);
			}else{
				label.setTextColor(Color.parseColor(textColor));
				label.setBackgroundResource(R.drawable.lable_normal_bg);
			}
			final int hPadding = DensityUtil2.dpToPx(context, 15);
			final int vPadding = DensityUtil2.dpToPx(context, 3);
			label.setPadding(hPadding, vPadding, hPadding, vPadding);
			int margin = DensityUtil2.dpToPx(context, 7f);
			layoutParams.setMargins(margin, margin, 0, 0);
			label.setLayoutParams(layoutParams);
			label.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// A value of "false" makes the tag non-toggleable; the value must be non-null
					// or this click throws.
					if (value.equals("false"))
						return;
					TagState temp = state;
					if (temp.selected){
						temp.selected = false;
						label.setTextColor(Color.parseColor(textColor));
						label.setBackgroundResource(R.drawable.lable_normal_bg);
					}else{
						temp.selected = true;
						label.setTextColor(Color.parseColor(textColor));
						label.setBackgroundResource(R.drawable.lable_pressed_bg);
					}
				}}
			);
			// Inserts before the current last child, so an existing trailing view stays at the
			// end; on an empty layout the index is -1, which ViewGroup treats as append.
			flowLayout.addView(label, flowLayout.getChildCount()-1);
	}
	public static void showDeleteDialog(final Context context, final FlowLayout flowLayout, final View v){
		// The dialog content is a single 300×40dp white "删除" text; tapping it removes v from the
		// layout and closes the dialog.
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		TextView tv = new TextView(context);
		tv.setText("删除");
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(Color.parseColor("#ffffff"));
		int width = DensityUtil2.dpToPx(context, 300);
		int height = DensityUtil2.dpToPx(context, 40);
		tv.setWidth(width);
		tv.setHeight(height);
		tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				flowLayout.removeView(v);
				dialog.dismiss();
				dialog.dismiss();
				
			}
		});
		dialog.setContentView(tv);
		dialog.show();
		
	}
}
