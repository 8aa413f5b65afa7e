/*
 * Edits a list of experience entries in place. Each row has a year field and an event field whose
 * typed text is written straight back into the bean at that position, plus a remove button that
 * deletes the bean from the list and redraws. getView binds each row in a fixed order: detach the
 * old watchers, build new ones bound to this entry, set input types from the entry's isEdit flag,
 * then attach the watchers and load the bean's text. The constructor's list is the data itself, so
 * callers read edits from that same list.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.DetailedInformationBean;

import java.util.ArrayList;

public class ExperienceEditAdapter extends BaseAdapter {
    private Activity activity;
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experiences;

    public ExperienceEditAdapter(Activity activity,ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experiences){
        this.experiences=experiences;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return experiences.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExperienceEditViewHolder holder;
        if (convertView == null) {
            holder = new ExperienceEditViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_write_info, null);
            holder.yearInput=(EditText)convertView.findViewById(R.id.et_input_year);
            holder.contentInput=(EditText)convertView.findViewById(R.id.et_content);
            holder.removeButton=(ImageView)convertView.findViewById(R.id.iv_remo);
            convertView.setTag(holder);
        } else {
            holder = (ExperienceEditViewHolder) convertView.getTag();
        }

        // Final so the watchers and the remove listener built below can capture it. Each captures
        // the entry bound now, not whatever the row shows later.
        final DetailedInformationBean.UserExtinfoBean.ExperienceBean experience=experiences.get(position);

        // Runs on every bind, so the year field of the last bound row requests focus, and the
        // window is set to keep the soft keyboard visible.
        focusEditText(activity,holder.yearInput);

        // Each bind replaces the write-back watchers that an earlier bind left on the recycled
        // fields, so typed text always goes to the entry currently shown.
        holder.contentInput.removeTextChangedListener(holder.contentWatcher);
        holder.yearInput.removeTextChangedListener(holder.yearWatcher);
        holder.contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    experience.setEvent(s + "");
                }
        };

        holder.yearWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    experience.setStarttime(s + "");
                }
        };

        // isEdit chooses the mode. When true, the event gets a text keyboard and the year a
        // numeric one, and taps move focus between the two fields. When false, both fields get
        // TYPE_NULL, so neither opens a keyboard. Click listeners are set only in edit mode, so a
        // recycled row keeps the ones it had before.
        if (experiences.get(position).isEdit) {
            holder.contentInput.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.yearInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.yearInput.setOnClickListener(new View.OnClickListener() {
                final ExperienceEditViewHolder h = holder;

                @Override
                public void onClick(View v) {
                    // Clearing the other field first leaves only one field focused, so typed
                    // characters land in the tapped one.
                    h.contentInput.clearFocus();
                    h.yearInput.setFocusable(true);
                    h.yearInput.setFocusableInTouchMode(true);
                    h.yearInput.requestFocus();
                }
            });

            holder.contentInput.setOnClickListener(new View.OnClickListener() {
                final ExperienceEditViewHolder h = holder;

                @Override
                public void onClick(View v) {
                    h.yearInput.clearFocus();
                    h.contentInput.setFocusable(true);
                    h.contentInput.setFocusableInTouchMode(true);
                    h.contentInput.requestFocus();
                }
            });
        }else{
            holder.contentInput.setInputType(InputType.TYPE_NULL);
            holder.yearInput.setInputType(InputType.TYPE_NULL);
        }

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArrayList.remove(Object) removes the first element equal to this bean.
                // notifyDataSetChanged then rebinds the rows, so later entries move up one
                // position.
                experiences.remove(experience);
                notifyDataSetChanged();
            }
        });

        // Attached only here: setInputType above sets the field's old text again, which a watcher
        // would write into this entry.
        // setText runs after the watchers are attached, so it fires afterTextChanged. A null start
        // time or event bound here becomes "" in the bean.
        holder.contentInput.addTextChangedListener(holder.contentWatcher);
        holder.yearInput.addTextChangedListener(holder.yearWatcher);
        if(experience.getStarttime()!=null) {
            holder.yearInput.setText(experience.getStarttime());
        }else{
            holder.yearInput.setText("");
        }
        if(experience.getEvent()!=null) {
            holder.contentInput.setText(experience.getEvent());
        }else{
            holder.contentInput.setText("");
        }
        return convertView;
    }

    /**
     * Holds the row's views plus the watchers currently attached to its fields, so the next bind
     * can detach exactly those before adding new ones.
     */
    public final class ExperienceEditViewHolder {
        public EditText  yearInput;
        public EditText  contentInput;
        public ImageView removeButton;
        public TextWatcher yearWatcher;
        public TextWatcher contentWatcher;
    }

    /**
     * Makes the field focusable by touch and asks for focus. It also sets the activity window's
     * soft input mode to SOFT_INPUT_STATE_ALWAYS_VISIBLE, which stays on the window after this
     * call.
     */
    public static void focusEditText(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
