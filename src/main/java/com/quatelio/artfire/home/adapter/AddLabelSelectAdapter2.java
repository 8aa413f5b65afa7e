/*
 * Shows the whole Lablebean list as one row of chips in a single TagFlowLayout, with the last
 * entry rendered as a text field for typing a new label instead of a chip. getCount is fixed at
 * one, so getView builds or reuses a single row and installs a new TagAdapter and click handler on
 * it. Each other entry displays the string_well resource followed by the bean's name. Tapping a
 * tag reports its index and the name at that index, and pressing send in the field reports the
 * trimmed text. Both callbacks go to the optional LabelSelectListener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.activity.CommunityAddLabelActivity;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import java.util.List;

public class AddLabelSelectAdapter2 extends BaseAdapter {

    List<CommunityAddLabelActivity.Lablebean> labels;
    Context context;
    private LabelSelectListener listener;

    public void setListener(LabelSelectListener listener) {
        this.listener = listener;
    }


    public AddLabelSelectAdapter2(Context context, List<CommunityAddLabelActivity.Lablebean> labels) {

        this.labels = labels;
        this.context = context;
    }

    /**
     * Always a single row; the position passed to getView is ignored, and getItem and getItemId
     * return 0.
     */
    @Override
    public int getCount() { return 1; }

    @Override
    public Object getItem(int i) {
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.add_label_adapter_data2, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }
        // With an empty list no TagAdapter is set here, so neither chips nor the input field are
        // built by this call.
        if (labels.size() > 0) {
            holder.flowlayoutSearchItem.setAdapter(new TagAdapter<CommunityAddLabelActivity.Lablebean>(labels) {

                @Override
                public View getView(FlowLayout parent, int position, CommunityAddLabelActivity.Lablebean lablebean) {

                    // The last bean is a slot whose name is never displayed; it becomes the
                    // EditText. For three beans, positions 0 and 1 are chips and position 2 is the
                    // input field.
                    if (position==labels.size() - 1){

                        final EditText edit = (EditText) LayoutInflater.from(context).inflate(R.layout.add_label_select__item_end, holder.flowlayoutSearchItem,false);
                        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Only the send action is consumed; any other action returns
                                // false, so the default editor handling still runs.
                                if (actionId == EditorInfo.IME_ACTION_SEND) {
                                    // Whitespace-only text is ignored but still returns true,
                                    // leaving the keyboard up. The listener gets trimmed text, so
                                    // "  art " arrives as "art".
                                    if (!edit.getText().toString().trim().equals("")) {
                                        if (listener != null) {
                                            listener.onEditClick(edit.getText().toString().trim());
                                        }
                                        //设置立刻收起键盘
                                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (imm.isActive()) {
                                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                                        }
                                    }
                                    return true;
                                }
                                return false;
                            }
                        });
                        return edit;
                    }

                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.add_label_select__item,
                            holder.flowlayoutSearchItem, false);
                    // The resource text is prepended to the name with no separator.
                    textView.setText(context.getString(R.string.string_well) + lablebean.name);
                    return textView;
                }
            });
        }

        holder.flowlayoutSearchItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    listener.onTagFlowLayoutItemClick2(position,labels.get(position).name);
                }

                return true;
            }
        });
        return view;
    }


    static class ViewHolder {

        @BindView(R.id.flowlayout_search_item)
        TagFlowLayout flowlayoutSearchItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface LabelSelectListener {
        void onTagFlowLayoutItemClick2(int tagIndex,String text);
        void onEditClick(String text);
    }
}
