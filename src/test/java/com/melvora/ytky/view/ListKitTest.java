package com.melvora.ytky.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemCommonAdapter;
import com.melvora.ytky.view.xrecyclerview.adapter.MultiItemTypeSupport;
import com.melvora.ytky.view.xrecyclerview.holder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The multi-type list: each row's type comes from its item, and each type inflates its own layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListKitTest {

    @Test
    public void rowsTakeTheLayoutOfTheirItemsType() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> comments = Arrays.asList("comment", "child reply", "comment");
        // As the comment lists do it: the type is the layout, child replies get the two-line one.
        MultiItemCommonAdapter<String> adapter = new MultiItemCommonAdapter<String>(context, comments, new MultiItemTypeSupport<String>() {
            @Override
            public int getItemViewType(int position, String item) {
                return item.startsWith("child") ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
            }

            @Override
            public int getLayoutId(int itemType) {
                return itemType;
            }
        }) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(android.R.id.text1, comments.get(position));
            }
        };
        FrameLayout parent = new FrameLayout(context);

        assertEquals(android.R.layout.simple_list_item_1, adapter.getItemViewType(0));
        assertEquals(android.R.layout.simple_list_item_2, adapter.getItemViewType(1));
        BaseViewHolder child = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        BaseViewHolder top = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        assertNotNull(child.getView(android.R.id.text2));
        assertNull(top.getView(android.R.id.text2));

        adapter.onBindViewHolder(child, 1);
        assertEquals("child reply", ((TextView) child.getView(android.R.id.text1)).getText().toString());
    }
}
