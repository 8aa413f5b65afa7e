/*
 * Shows the members of a group-buy team as avatar rows, with an optional badge marking the team
 * head. convert casts each item to SpellpeopleBean and hands it to convertItem. convertItem loads
 * the avatar, links it to the member's home page, and sets the badge from hostMode and the
 * member's ishead flag.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

public class MyGroupPersonAdater extends BaseQuickAdapter {
    private ImageView avatarView;
    private TextView hostBadge;
    /**
     * Zero is the default, and the three-argument constructor leaves it so; zero hides the badge
     * on every row. Any other value shows the badge for members whose ishead is "1".
     */
    private int hostMode=0;
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes the data holds only SpellpeopleBean items; any other type throws
        // ClassCastException.
        convertItem(helper, (MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean) item);
    }

    public MyGroupPersonAdater(@LayoutRes int layoutResId, @Nullable List<MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean> data,int hostMode, Context context) {
        super(layoutResId, data);
        this.hostMode=hostMode;
        this.context=context;
    }
    public MyGroupPersonAdater(@LayoutRes int layoutResId, @Nullable List<MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }
    protected void convertItem(BaseViewHolder holder, final MyGroupDetailBean.AppendDataBean.ListBean.SpellpeopleBean data) {
        avatarView=(ImageView)holder.getView(R.id.img_personal);
        // With an empty icon, the default avatar is shown and the avatar click listener is cleared.
        if(!TextUtils.isEmpty(data.getIcon())){
            ImageLoader2.loadCircleAvatar(data.getIcon(),avatarView);
            avatarView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Uses the context passed to the constructor rather than BaseQuickAdapter's
                      // mContext, with the member's umiid as a string.
                      UserHomeLauncher.startUserHome(context,String.valueOf(data.getUmiid()));
                  }
              }
            );
        }else{
            ImageLoader2.loadCircleAvatar("",avatarView);
            // Needed because a recycled row view may still carry the handler set for an earlier
            // member who had an icon.
            avatarView.setOnClickListener(null);
        }
        hostBadge=(TextView)holder.getView(R.id.tv_ishost);
        // If the layout lacks tv_ishost, the badge visibility is left untouched.
        if(hostBadge!=null){
            // "1".equals accepts a null ishead and treats it as not head, which hides the badge.
            if(hostMode!=0 && "1".equals(data.getIshead())){
                hostBadge.setVisibility(View.VISIBLE);
            }else{
                hostBadge.setVisibility(View.GONE);
            }
        }
    }
}
