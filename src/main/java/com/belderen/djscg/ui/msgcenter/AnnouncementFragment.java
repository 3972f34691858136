/*
 * Shows a paged list of announcements fetched with getAbout for the "WZGG" type, loading further
 * pages as the list scrolls. Tapping an entry opens it in WebViewActivity. onCreateView binds the
 * views, resets the list and page, sets up the recycler through initViews and requests page 0.
 * Each successful response appends to mAnnouncementList, which the inner adapter reads directly,
 * and moves currentPage forward; the load-more listener then asks for currentPage + 1. The
 * lifecycle and visibility overrides forward each event to VdsAgent.
 */
package com.belderen.djscg.ui.msgcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AboutResponse;
import com.belderen.djscg.response.model.AboutDetailModel;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.DateUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@Instrumented
public class AnnouncementFragment extends Fragment{
  /**
   * Assigned by AnnouncementFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
   */
  @BindView(R.id.msgcenter_announcement) LoadMoreRecyclerView mAnnouncementListView;
  AnnouncementAdapter mAnnouncementAdapter;
  /**
   * This is the adapter's only data. The response callback and the adapter share it, and it only
   * grows until onCreateView replaces it.
   */
  List<AboutDetailModel> mAnnouncementList;
  /**
   * Holds the last page that returned items; it starts at 0.
   */
  int currentPage = 0;
  /**
   * Page size sent with every request, so each page holds at most 100 announcements.
   */
  final int maxLine = 100;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_msgcenter_announ, container, false);
    ButterKnife.bind(this, rootView);
    // A fresh list and page 0 on every view creation mean a rebuilt view refetches from the start
    // rather than appending the same items twice.
    mAnnouncementList = new ArrayList<>();
    currentPage = 0;
    mAnnouncementAdapter = new AnnouncementAdapter();
    initViews();
    requestAnnouncements(currentPage);
    return rootView;
  }

  private void requestAnnouncements(final int page) {
    NetConnector.getInstance().getAbout("WZGG", page, maxLine, new ResultCallback<AboutResponse>(getContext()) {
      @Override public void onResponse(Response<AboutResponse> response) {
        // Items are appended only for an OK result with a non-empty list, and only then does
        // currentPage advance. For example, with currentPage 2, a request for page 3 that returns
        // nothing leaves currentPage at 2, so the next scroll asks for page 3 again.
        if(response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)
                && response.body().getList() != null && response.body().getList().size() > 0){
          mAnnouncementList.addAll(response.body().getList());
          if(mAnnouncementList.size() > 0){
            mAnnouncementListView.notifyDataSetChanged();
            currentPage = page;
          }
        }
        // Runs whether or not items were added, clearing the loading state that onLoadMore set, so
        // another load can start.
        mAnnouncementListView.setLoadingMore(false);
      }
    });
  }

  private void initViews() {
    LinearLayoutManager lm = new LinearLayoutManager(getContext());
    lm.setOrientation(LinearLayoutManager.VERTICAL);
    mAnnouncementListView.setLayoutManager(lm);

    mAnnouncementListView.setItemAnimator(new DefaultItemAnimator());
    mAnnouncementListView.setHasFixedSize(true);
    // Auto load-more makes the list call onLoadMore by itself as the user scrolls, which drives
    // the paging.
    mAnnouncementListView.setAutoLoadMoreEnable(true);
    mAnnouncementListView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
      @Override public void onLoadMore() {
        // Loading is flagged before the request goes out, and onResponse clears it.
        mAnnouncementListView.setLoadingMore(true);
        requestAnnouncements(currentPage + 1);
      }
    });
    mAnnouncementListView.setAdapter(mAnnouncementAdapter);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    VdsAgent.onFragmentHiddenChanged(this, hidden);
  }

  @Override public void onPause() {
    super.onPause();
    VdsAgent.onFragmentPause(this);
  }

  @Override public void onResume() {
    super.onResume();
    VdsAgent.onFragmentResume(this);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
  }

  class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder>{

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcement_item, parent, false);
      return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      // position indexes mAnnouncementList directly, so the list order is the display order.
      AboutDetailModel detail = mAnnouncementList.get(position);
      // createTime is parsed with the format_ymdhms pattern and shown through convertToMMPDD as
      // the item's value, next to the title as its key.
      holder.mAnnItem.setValue(DateUtil.convertToMMPDD(DateUtil.format_ymdhms, detail.getCreateTime()));
      holder.mAnnItem.setKey(detail.getTitle());
    }

    @Override public int getItemCount() {
      // Returns 0 while the list is null, so the adapter reports an empty list instead of failing.
      return mAnnouncementList == null ? 0 : mAnnouncementList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
      AlignItemView mAnnItem;
      public ViewHolder(View itemView) {
        super(itemView);
        mAnnItem = (AlignItemView)itemView.findViewById(R.id.announcement_itemview);
        mAnnItem.setOnClickListener(new View.OnClickListener() {
          @Override @Instrumented public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The position is read at click time, not captured at bind time, so a recycled holder
            // opens the item it currently shows.
            AboutDetailModel model = mAnnouncementList.get(getAdapterPosition());
            enterWebview(model, true);
          }
        });
      }
    }
  }

  /**
   * Packs the announcement into the extras WebViewActivity reads. share_content is the content
   * with its HTML markup stripped by Html.fromHtml(...).toString(). Here it is only ever called
   * with shareable set to true.
   */
  private void enterWebview(AboutDetailModel model, boolean shareable){
    Intent intent = new Intent(getContext(), WebViewActivity.class);
    intent.putExtra("intent_url", model.getUrl());
    intent.putExtra("intent_name", model.getTitle());
    intent.putExtra("shareable", shareable);
    intent.putExtra("share_title", model.getTitle());
    intent.putExtra("share_content", Html.fromHtml(model.getContent()).toString());

    startActivity(intent);
  }

}
