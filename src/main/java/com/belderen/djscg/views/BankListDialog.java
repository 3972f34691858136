/*
 * A dialog listing supported banks in a two-column RecyclerView grid; each cell shows the bank
 * name and an icon that DJSUtil picks from the bank code. Every constructor applies a theme, keeps
 * the context and then calls init. init builds the layout, wires the OK button to dismiss and
 * attaches an adapter over the banks field. onStart fades in the backdrop and plays
 * pop_in_from_bottom on the panel.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.djscg.R;
import com.belderen.djscg.response.model.SupportBankListModel;
import com.belderen.djscg.utils.DJSUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BankListDialog extends Dialog {

    /**
     * The weak reference serves the animations in onStart; the strong context field is used for
     * the grid manager and for inflating rows.
     */
    private WeakReference<Context> mContext;
    private Context context;
    private TextView btn_OK;
    private View viewBg;
    private LinearLayout rlDialogBg;
    private RecyclerView mRecycler;
    List<SupportBankListModel> banks;

    public BankListDialog(Context context, List<SupportBankListModel> banks) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        this.context = context;
        // Must be assigned before init, because init passes the field's current value to MyAdapter
        // once and nothing later replaces it.
        this.banks = banks;
        init();
    }

    public BankListDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = new WeakReference<>(context);
        this.context = context;
        init();
    }

    public BankListDialog(Context context, String bankInfo) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        this.context = context;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));
    }

    private void init() {
        // The no-title feature has to be requested before setContentView, as Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bank_list);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = (LinearLayout) findViewById(R.id.rlDialogBg);
        btn_OK = (TextView) findViewById(R.id.btn_OK);
        btn_OK.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          BankListDialog.this.dismiss();
                                      }
                                  }
        );
        mRecycler = (RecyclerView) findViewById(R.id.mRecycler);
        // Two spans per row, so banks fill the grid left to right in pairs.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(new MyAdapter(banks));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    public void setBackground(int background) {
        rlDialogBg.setBackgroundResource(background);
    }

    @Override
    public void show() {
        super.show();
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        /**
         * Shares the list reference given to the constructor; with no notify calls here, later
         * edits to the list are not signalled to the RecyclerView.
         */
        List<SupportBankListModel> datas;

        public MyAdapter(List<SupportBankListModel> datas) {
            this.datas = datas;
        }

        @Override
        public MyAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself, while
            // parent still supplies the layout params.
            MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_bank_list, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.tv_bankname.setText(datas.get(position).getBankName());
            holder.iv_bank.setImageResource(DJSUtil.getBankIcon(datas.get(position).getBankCode()));
        }

        @Override
        public int getItemCount() {
            // the constructors without a bank list leave it null
            return datas == null ? 0 : datas.size();
        }


        /**
         * Fields are package-private so the generated binding class can assign them;
         * ButterKnife.bind fills them in the holder constructor.
         */
        class MyHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_bank)
            ImageView iv_bank;
            @BindView(R.id.tv_bankname)
            TextView tv_bankname;
            @BindView(R.id.tv_bankinfo)
            TextView tv_bankinfo;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
