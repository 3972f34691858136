/*
 * Lists the signed-in user's bound bank card and lets the user unbind it or go and bind one. Each
 * time the screen resumes, requestBankCards asks the server for the card, so returning from
 * BindBankCardActivity or an unbind shows fresh data. A successful reply fills mBankCards with the
 * one returned card and shows the list. Any other reply with a body hides the list and shows the
 * add button instead. BankCardAdapter reads mBankCards directly, so the list must be changed
 * before notifyDataSetChanged is called.
 */
package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.model.BankCardQueryModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.UnBindCardAffirmDialog;
import com.belderen.djscg.views.UnBindCardErrorDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BankCardListActivity extends BasicActivity {


    @BindView(R.id.t_condition)
    TextView mTCondition;
    @BindView(R.id.t_description)
    TextView mTDescription;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.b_add_bank_card)
    View mAddBankCard;


    private BankCardAdapter mAdapter;

    /**
     * Backing data shared with BankCardAdapter; it holds at most the single card from the latest
     * successful query.
     */
    private List<BankCardQueryModel> mBankCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestBankCards();
    }

    /**
     * Skipped entirely when no user profile is stored, so a signed-out user sees whatever views
     * were already shown.
     */
    private void requestBankCards() {

        if (DJSUtil.getUserProfile(DJSApplication.context)!=null){
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, null);
            NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(this) {
                @Override
                public void onResponse(Response<BankCardQueryResponse> response) {
                    progressDialog.dismiss();
                    // Only this branch touches mBankCards: it is cleared first so repeated resumes
                    // don't stack copies of the same card.
                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        mBankCards.clear();
                        mBankCards.add(response.body().getData());
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                        mAddBankCard.setVisibility(View.GONE);

                    }else if (response!=null&&response.body()!=null){
                        mAddBankCard.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);

                    }
                }
            });
        }

    }


    /**
     * Called once from onCreate after ButterKnife.bind, so mRecyclerView is already set when the
     * layout manager and adapter are attached.
     */
    private void initViews() {

        initTitleBar();

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);


        mAdapter = new BankCardAdapter();
        mRecyclerView.setAdapter(mAdapter);

        list = new ArrayList<>();


    }
    List<BankCardQueryModel> list;

    /**
     * Opens the binding flow; the list reloads through onResume when the user comes back.
     */
    @OnClick(R.id.b_add_bank_card)
    void addBankCard() {
        Intent intent = new Intent(this, BindBankCardActivity.class);
        startActivity(intent);
    }

    private class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> {


        @Override
        public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_bank_card_item, parent, false);
            return new BankCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BankCardViewHolder holder, int position) {
            // Masks the card number to its first and last four digits joined by non-breaking
            // spaces, e.g. 6222021234567890 becomes "6222  ****  ****  7890"; this assumes the
            // number has at least four characters.
            final BankCardQueryModel bankCardModel = mBankCards.get(position);
            holder.icon_bank.setImageResource(DJSUtil.getBankIcon(bankCardModel.getBankCode()));
            holder.mBankName.setText(bankCardModel.getBankName());
            holder.mBankCard.setText(bankCardModel.getCardNo().substring(0, 4)+"\u00a0\u00a0****\u00a0\u00a0****\u00a0\u00a0"+bankCardModel.getCardNo().substring(bankCardModel.getCardNo().length()-4));
            holder.mModifyBankCard.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // a card can only be unbound when its balance is zero
                    if (mBankCards.get(0).getBalance()==0){
                        UnBindCardAffirmDialog unBindCardAffirmDialog = new UnBindCardAffirmDialog(BankCardListActivity.this, new UnBindCardAffirmDialog.UnBindCallBack() {
                            @Override
                            public void UnBindSucceed() {
                                requestBankCards();
                            }
                        });
                        // Passes only the last four digits and the card's mobile number to the
                        // confirmation dialog.
                        unBindCardAffirmDialog.setCard(bankCardModel.getCardNo().substring(bankCardModel.getCardNo().length()-4));
                        unBindCardAffirmDialog.setPhone(bankCardModel.getMobile());
                        // A Dialog is shown through VdsAgent so the analytics agent records it;
                        // any other type falls back to its own show().
                        if (!(unBindCardAffirmDialog instanceof Dialog)) {
                            unBindCardAffirmDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) unBindCardAffirmDialog);
                        }
                    }else {
                        UnBindCardErrorDialog unBindCardErrorDialog = new UnBindCardErrorDialog(BankCardListActivity.this);
                        if (!(unBindCardErrorDialog instanceof Dialog)) {
                            unBindCardErrorDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) unBindCardErrorDialog);
                        }
                    }




                }
            });

        }

        @Override
        public int getItemCount() {
            // Guards against a null list, though the field is initialised at declaration.
            return mBankCards != null ? mBankCards.size() : 0;
        }


        /**
         * Caches the item's views once per inflated row so binding avoids repeated findViewById
         * lookups.
         */
        public class BankCardViewHolder extends RecyclerView.ViewHolder {
            private final TextView mBankName;
            private final TextView mBankCard;
            private final TextView mModifyBankCard;
            private final ImageView icon_bank;

            public BankCardViewHolder(View itemView) {
                super(itemView);
                mBankName = (TextView) itemView.findViewById(R.id.t_bank_name);
                mBankCard = (TextView) itemView.findViewById(R.id.t_card_no);
                mModifyBankCard = (TextView) itemView.findViewById(R.id.b_modify_bank);
                icon_bank = (ImageView) itemView.findViewById(R.id.icon_bank);
            }
        }
    }
}
