/*
 * Shows one investment product: it reads the product number and origin from the launching intent,
 * loads the product over the network, fills the header views and builds the tab pages from the
 * response, and sets the invest button from the product's status. The origin value picks the
 * request path for every load, whether initial, pull-to-refresh or countdown end, so only one of
 * the two detail fields is ever filled in an instance. A background thread counts remainingSeconds
 * down and posts ticks to a main-thread handler, which redraws the timer text; at zero the thread
 * reloads the product. Pressing invest runs a chain of asynchronous checks, each step started only
 * from the previous step's success callback, before InvestActivity opens.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.response.CollectionInvestDetailResponse;
import com.belderen.djscg.response.IsOpenAccountResponse;
import com.belderen.djscg.response.PersonalAccountResponse;
import com.belderen.djscg.response.ProjectDetailResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.model.CollectionInvestDetailModel;
import com.belderen.djscg.response.model.ProjectDetailModel;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.fragment.DaiKuanFragment;
import com.belderen.djscg.ui.product.fragment.BorrowerInfoFragment;
import com.belderen.djscg.ui.product.fragment.ListCreditorFragment;
import com.belderen.djscg.ui.product.fragment.PDDetailFragment;
import com.belderen.djscg.ui.product.fragment.PDUserFragment;
import com.belderen.djscg.ui.product.fragment.ProductDetailFragment;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.DashBoardView;
import com.belderen.djscg.views.PDPagerAdapter;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The public constants are intent extra keys shared with callers and with InvestActivity;
 * INTENT_PRODUCT_FROM is read here as an int but forwarded as a String.
 */
public class ProductDetailActivity extends BasicActivity {
	private final static int MAX_LINE = 10;
	public final static String INTENT_PRODUCT_NO = "product_no";
	public final static String PRODUCTSTATUS = "productstatus";
	public final static String INTENT_PRODUCT_ID = "product_id";
	public final static String INTENT_PRODUCT_TYPE = "product_type";// 项目类型
	public final static String USERTASTEID = "UserTasteId";
	public final static String TIYANCOME = "tiyancome";
	public static final String INTENT_PRODUCT_FROM = "product_from";

	public static final String SHOWMONERY = "ShowMonery";

	public static final String INTENT_PRODUCT_FROM_TYPE = "product_from_type";

	@BindView(R.id.swipte_refresh)
	SwipeRefreshLayout mSwipeRefresh;

	@BindView(R.id.appbar)
	AppBarLayout mAppbar;

	@BindView(R.id.sesame_view)
	DashBoardView mSesameView;

	@BindView(R.id.r_header_container)
	RelativeLayout mRHeaderContainer;

	@BindView(R.id.t_open_amount)
	TextView mTOpenAmount;

	@BindView(R.id.t_invest_total)
	TextView mTInvestTotal;
	@BindView(R.id.t_investor_amount)
	TextView mTInvestorAmount;

	@BindView(R.id.t_rate_year)
	TextView mTRateYear;

	@BindView(R.id.t_rate_total)
	TextView mTRateTotal;

	@BindView(R.id.t_label_red)
	TextView mTLabelRed;

	@BindView(R.id.c_label_red)
	View mCLabelRed;

	@BindView(R.id.t_label_blue)
	TextView mTLabelBlue;

	@BindView(R.id.c_label_blue)
	View mCLabelBlue;

	@BindView(R.id.common_tab)
	CommonTabLayout mCommonTab;

	@BindView(R.id.f_pager)
	ViewPager mViewPager;

	@BindView(R.id.invest_now)
	TextView mInvestNow;
	@BindView(R.id.t_invest_total_income)
	TextView mTInvestTotalIncome;

	@BindView(R.id.min_invest)
	TextView min_invest;
	@BindView(R.id.tv_surplus_title)
	TextView tv_surplus_title;

	@BindView(R.id.repay_type)
	TextView repay_type;

	@BindView(R.id.deadline)
	TextView deadline;

	@BindView(R.id.tv_deadline)
	TextView tv_deadline;

	@BindView(R.id.ll_last_time)
	LinearLayout ll_last_time;

	/**
	 * Product number keys every network call made here; the id is only passed through to
	 * InvestActivity.
	 */
	private String mProductNo, mProductId;
	private PDPagerAdapter mFAdapter;

	private PDUserFragment mFragmentUser;
	private ProductDetailFragment mFragmentDetail1;
	private PDDetailFragment mFragmentDetail2;

	private ListCreditorFragment mFragmentListCreditor;

	/**
	 * Filled only when fromtype is SANBIAO; its surplus amount is already numeric.
	 */
	private ProjectDetailResponse mCurrentDetail;
	/**
	 * Filled on every other origin; its surplus amount is a String parsed when needed.
	 */
	private CollectionInvestDetailResponse mCurrentCollectionDetail;

	/**
	 * Null until the asynchronous agreement lookup answers.
	 */
	private String mAgreementRiskUrl;

	private BorrowerInfoFragment borrowerInfoFragment;

	/**
	 * Shared between the UI thread, which sets it from a response, and the countdown thread, which
	 * decrements it once per second.
	 */
	private long remainingSeconds;
	/**
	 * Created in initViews on the main thread, so the no-argument Handler delivers ticks on the
	 * main looper, where views may be touched.
	 */
	private Handler handler;
	/**
	 * Non-null while a countdown runs; startCountDownTask uses it to keep to a single thread.
	 */
	private Thread timeThread;

	private String UserTasteId;
	/**
	 * Compared with DaiKuanFragment.SANBIAO to choose the request path and with YOUZHI to choose
	 * the tab titles; defaults to 0 when the extra is absent.
	 */
	private int fromtype;

	/**
	 * Set only in the collection path and left at 0 otherwise before being sent to InvestActivity.
	 */
	private int type;// 项目类型

	private boolean isTiYanCome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		ButterKnife.bind(this);
		// Extras must be read before initViews, because the tab set, the user fragment and the
		// first request all depend on mProductNo and fromtype.
		if (getIntent() != null) {
			mProductNo = getIntent().getStringExtra(INTENT_PRODUCT_NO);
			mProductId = getIntent().getStringExtra(INTENT_PRODUCT_ID);
			UserTasteId = getIntent().getStringExtra(USERTASTEID);
			fromtype = getIntent().getIntExtra(INTENT_PRODUCT_FROM, 0);
		}
		initViews();
		initAgreementUrl();

	}

	private void initAgreementUrl() {
		AgreementUtil.asyncGet(this, new AgreementUtil.AsyncGetCallback() {
			@Override
			public void onGet(AgreementResponse2 response) {
				// If the user taps the risk link before this runs, agreement() passes a null URL.
				mAgreementRiskUrl = response.getData().AGREEMENT_RISK;
			}
		});
	}

	private void initViews() {
		initTitleBar();
		// The last-time row is shown only for the SANBIAO origin, the one whose requestDetail
		// fills a collection deadline.
		if (fromtype == DaiKuanFragment.SANBIAO)
			ll_last_time.setVisibility(View.VISIBLE);

		isTiYanCome = getIntent().getBooleanExtra(ProductDetailActivity.TIYANCOME, false);
		if (getIntent().hasExtra(PRODUCTSTATUS)) {
			tv_deadline.setText(getIntent().getStringExtra(PRODUCTSTATUS));
		}
		// Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0), so a
		// downward drag while collapsed scrolls the layout instead of reloading.
		mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				mSwipeRefresh.setEnabled(verticalOffset == 0);
			}
		});

		// Titles only label the tabs; the pages behind them arrive later with the adapter, built
		// by whichever request path runs.
		String[] tabTitle = getResources()
				.getStringArray(fromtype == DaiKuanFragment.YOUZHI ? R.array.detailyouzhi_tab : R.array.detail_tab);
		ArrayList<CustomTabEntity> list = new ArrayList<>();

		for (String str : tabTitle) {
			list.add(new TabEntity(str));
		}
		mCommonTab.setTabData(list);
		mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Before the first response sets an adapter the pager has no children, so tab taps
				// are ignored until the pages exist.
				if (mViewPager.getChildCount() > 0) {

					mViewPager.setCurrentItem(position);

					switch (position) {
					case 0:
						break;
					case 1:
						break;
					default:

						break;
					}
				}
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		// One instance is created here and reused in every rebuilt adapter, across refreshes.
		mFragmentUser = new PDUserFragment(mProductNo, fromtype);

		mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				request();
			}
		});
		// Posting defers the first load until the layout is attached, so the refresh spinner can
		// show while it runs.
		mSwipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				mSwipeRefresh.setRefreshing(true);
				request();
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the tab strip in step when the user swipes pages, the reverse of the tab
				// listener above.
				mCommonTab.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Stays disabled until a response decides the state from the product status.
		mInvestNow.setEnabled(false);

		// what == 1: 开售倒计时显示在投资按钮上；what == 2: 募集倒计时
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Splits remainingSeconds seconds into days, hours, minutes and seconds; e.g. 90061 gives 1
				// day, 1 hour, 1 minute, 1 second, shown as "1天 01:01:01". Without a day part only
				// "hh:mm:ss" is shown. what == 1 writes onto the invest button with the
				// coming-soon prefix; what == 2 writes into the deadline text.
				super.handleMessage(msg);
				// Reads the shared counter once, so all four parts come from the same value even
				// if the worker thread decrements it meanwhile.
				long second = remainingSeconds;
				long hour = (second % (3600 * 24)) / 3600;
				long sec = second % 60;
				long mins = (second % 3600) / 60;
				long day = second / (3600 * 24);

				if (day == 0) {
					if (msg.what == 1) {
						mInvestNow.setText(getString(R.string.come_soon_sell) + ":" + String.format("%02d", hour) + ":"
								+ String.format("%02d", mins) + ":" + String.format("%02d", sec));
					} else if (msg.what == 2) {
						deadline.setText(String.format("%02d", hour) + ":" + String.format("%02d", mins) + ":"
								+ String.format("%02d", sec));
					}
				} else {
					if (msg.what == 1) {
						mInvestNow.setText(getString(R.string.come_soon_sell) + ": " + day + "天 "
								+ String.format("%02d", hour) + ":" + String.format("%02d", mins) + ":"
								+ String.format("%02d", sec));

					} else if (msg.what == 2) {
						deadline.setText(day + "天 " + String.format("%02d", hour) + ":" + String.format("%02d", mins)
								+ ":" + String.format("%02d", sec));
					}
				}

			}
		};
	}

	/**
	 * Loads the non-SANBIAO product, fills the header and rebuilds the three pages: detail, user
	 * and creditor list.
	 */
	private void requestCollectionInvestDetail() {
		NetConnector.getInstance().collectioninvestDetail(mProductNo,
				new ResultCallback<CollectionInvestDetailResponse>(this) {
					@Override
					public void onResponse(Response<CollectionInvestDetailResponse> response) {
						// On a failed response only the spinner is stopped; views keep their
						// previous contents.
						if (ResultCode.isResponseOk(response)) {
							mCurrentCollectionDetail = response.body();
							CollectionInvestDetailModel projectDetailModel = response.body().getData();
							mTitleBar.setTitle(projectDetailModel.getProjectInfo().getProjectName());

							String minStr = mCurrentCollectionDetail.getData().getProjectInfo().getMinInvAmount();
							// Keeps the digits before the first '.', so "100.00" shows as "100元";
							// the amount string needs a '.' for the substring to succeed.
							min_invest.setText(minStr.substring(0, minStr.indexOf(".")) + "元");
							repay_type.setText(mCurrentCollectionDetail.getData().getProjectInfo().getInterestRate());
							type = projectDetailModel.getProjectInfo().getProjectType();
							// 判断开售前还是开售后
							if (mCurrentCollectionDetail.getData().getProjectInfo().getStatus() == 0) {
								tv_deadline.setText("募集倒计时:");

							} else {
								tv_deadline.setText("募集倒计时:");
							}
							// This path shows the remaining amount in the header, while
							// requestDetail shows the total amount under a different label.
							tv_surplus_title.setText(getString(R.string.surplus_amount_unit_yuan));
							mTOpenAmount.setText(NumberUtil.getMoneyDecimal(
									Double.parseDouble(projectDetailModel.getProjectInfo().getSurplusAmt())));

							mTInvestTotalIncome.setText(projectDetailModel.getProjectInfo().getLoanMent());
							mTInvestTotal.setText(NumberUtil.getMoneyDecimal(Double
									.parseDouble(projectDetailModel.getProjectInfo().getAccumulativeInvAmount())));
							mTInvestorAmount.setText(getString(R.string.investor_amount,
									projectDetailModel.getProjectInfo().getInvestPeopleCount()));
							mSesameView
									.setSesameValues((float) projectDetailModel.getProjectInfo().getInvestPercent());

							String investRate = projectDetailModel.getProjectInfo().getInvestRate();

							// Appends a percent sign only when missing: "8.5" becomes "8.5%",
							// "8.5%" is kept.
							mTRateYear.setText(investRate.contains("%") ? investRate : investRate + "%");

							mTRateTotal.setText(getString(R.string.invest_rate,
									projectDetailModel.getProjectInfo().getInvestPercent()));

							// 去掉第三项标题
							String[] titles = getResources().getStringArray(R.array.invest_detail);
							// Drops the third title: from seven titles a to g the result is a, b,
							// d, e, f, g, since indexes 2 and up copy from one slot further on.
							String[] titles2 = new String[titles.length - 1];
							for (int i = 0; i < titles2.length; i++) {
								if (i >= 2) {
									titles2[i] = titles[i + 1];
								} else {
									titles2[i] = titles[i];
								}
							}

							titles = titles2;

							// Six values are written, so the trimmed title array must have at
							// least six entries or the writes overrun.
							String[] descs = new String[titles.length];
							int pos = 0;
							descs[pos++] = projectDetailModel.getInvestDetail().getAppDesc();
							descs[pos++] = projectDetailModel.getInvestDetail().getInvestTarget();
							descs[pos++] = projectDetailModel.getInvestDetail().getSafeguardLevel();
							descs[pos++] = projectDetailModel.getInvestDetail().getProfitShare();
							descs[pos++] = projectDetailModel.getInvestDetail().getExistSystem();
							descs[pos++] = projectDetailModel.getInvestDetail().getCostdes();

							// The collection path passes the response's project type, where
							// requestDetail passes a fixed 2.
							mFragmentDetail2 = new PDDetailFragment(titles, descs, mCurrentCollectionDetail.getData()
									.getProjectInfo().getProjectType());

							mCommonTab.setCurrentTab(0);

							// The shared user fragment gets page 1 set on each rebuild.
							mFragmentUser.setPage(1);

							// ---------Tab内容页 Top----------
							List<Fragment> list_fragment = new ArrayList<>();
							// A fresh creditor list is made per load, while the user fragment is
							// reused.
							mFragmentListCreditor = new ListCreditorFragment(mProductNo);
							list_fragment.add(mFragmentDetail2);
							list_fragment.add(mFragmentUser);
							list_fragment.add(mFragmentListCreditor);

							// A new adapter replaces all previous pages on each refresh.
							mFAdapter = new PDPagerAdapter(getSupportFragmentManager(), list_fragment);
							mViewPager.setAdapter(mFAdapter);
							// ---------Tab内容页 Bottm----------
							if (mCurrentCollectionDetail.getData().getProjectInfo().getStatus() != 0) {
								// The enable state set here is overridden by the status switch
								// below for statuses 0 to 3; other statuses keep it enabled.
								mInvestNow.setEnabled(true);
							} else {
								if (mCurrentCollectionDetail.getData().getProjectInfo().getStatus() == 0) {
									mInvestNow.setEnabled(true);
								}
							}
							// 判断开售前还是开售后
							switch (mCurrentCollectionDetail.getData().getProjectInfo().getStatus()) {
							// 开售前
							case 0:
								// Status 0 starts the countdown in button mode; this path does not
								// set remainingSeconds from the response.
								mInvestNow.setEnabled(false);
								startCountDownTask(1);
								break;
							// Only status 2 leaves the button enabled in this path; statuses 1 and
							// 3 disable it.
							case 2:
								mInvestNow.setEnabled(true);
								mInvestNow.setText(getString(R.string.invest_request));
								break;
							case 1:
								mInvestNow.setText(getString(R.string.invest_request));
								mInvestNow.setEnabled(false);
								break;
							case 3:
								// 结束投标 不能投资
								mInvestNow.setText(getString(R.string.invest_request));
								mInvestNow.setEnabled(false);
								break;
							}

						}
						// Runs whether or not the response succeeded, so the spinner never stays
						// on after a reply.
						mSwipeRefresh.setRefreshing(false);
					}
				});
	}

	/**
	 * Single dispatch point used by the initial load, pull-to-refresh and the countdown ending.
	 */
	private void request() {
		if (fromtype == DaiKuanFragment.SANBIAO)
			requestDetail();
		else {
			requestCollectionInvestDetail();
		}
	}

	/**
	 * Loads the SANBIAO product, fills the header and rebuilds the four pages: product, user,
	 * detail and borrower.
	 */
	private void requestDetail() {
		NetConnector.getInstance().projectDetail(mProductNo, new ResultCallback<ProjectDetailResponse>(this) {
			@Override
			public void onResponse(Response<ProjectDetailResponse> response) {
				// Checks null response, null body and the OK code directly rather than through
				// ResultCode.isResponseOk.
				if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
					mCurrentDetail = response.body();
					ProjectDetailModel projectDetailModel = response.body().getData();
					mTitleBar.setTitle(projectDetailModel.getProjectInfo().getProjectName());

					// Minimum amount is shown unchanged with the unit appended, unlike the
					// collection path, which trims decimals.
					min_invest.setText(mCurrentDetail.getData().getProjectInfo().getMinInvAmount() + "元");
					repay_type.setText(mCurrentDetail.getData().getProductDetail().getRepaymentWay());

					// 判断开售前还是开售后
					if (mCurrentDetail.getData().getProjectInfo().getStatus() == 0) {
						// Before sale, the deadline text first shows the end time; a later tick
						// from a what-2 countdown would overwrite it, but status 0 starts what-1
						// ticks, which write to the button.
						deadline.setText(mCurrentDetail.getData().getProjectInfo().getInvestEndTime());
						tv_deadline.setText("募集倒计时:");

					} else {
						tv_deadline.setText("募集倒计时:");
					}
					tv_surplus_title.setText(getString(R.string.open_amount));
					mTOpenAmount
							.setText(NumberUtil.getMoneyDecimal(Double.parseDouble(projectDetailModel.getProjectInfo().getTotalAmt())));

					mTInvestTotalIncome.setText(projectDetailModel.getProjectInfo().getLoanMent());
					mTInvestTotal.setText(NumberUtil
							.getMoneyDecimal(projectDetailModel.getProjectInfo().getAccumulativeInvAmount()));
					mTInvestorAmount.setText(getString(R.string.investor_amount,
							projectDetailModel.getProjectInfo().getInvestPeopleCount()));
					mSesameView.setSesameValues((float) projectDetailModel.getProjectInfo().getInvestPercent());

					mTRateYear.setText(projectDetailModel.getProjectInfo().getInvestRate() + "%");

					mTRateTotal.setText(getString(R.string.invest_rate,
							projectDetailModel.getProjectInfo().getInvestPercent()));

					String[] titles = getResources().getStringArray(R.array.invest_detail);
					// Seven values are written below, so the title array must hold at least seven
					// entries.
					String[] descs = new String[titles.length];

					int pos = 0;
					descs[pos++] = projectDetailModel.getInvestDetail().getAppDesc();
					descs[pos++] = projectDetailModel.getInvestDetail().getInvestTarget();
					descs[pos++] = projectDetailModel.getInvestDetail().getDueDate();
					descs[pos++] = projectDetailModel.getInvestDetail().getSafeguardLevel();
					descs[pos++] = projectDetailModel.getInvestDetail().getProfitShare();
					descs[pos++] = projectDetailModel.getInvestDetail().getExistSystem();
					descs[pos++] = projectDetailModel.getInvestDetail().getCostdes();

					// Here the detail page keeps all titles and gets the due date, which the
					// collection path omits.
					mFragmentDetail2 = new PDDetailFragment(titles, descs, 2);

					mCommonTab.setCurrentTab(0);

					mFragmentUser.setPage(1);

					// ---------Tab内容页 Top----------
					List<Fragment> list_fragment = new ArrayList<>();
					// Built from this response, so it is recreated on every refresh.
					mFragmentDetail1 = new ProductDetailFragment(response.body().getData());
					// The borrower page takes a fixed first argument of 0 and the product number.
					borrowerInfoFragment = new BorrowerInfoFragment(0, mProductNo);
					list_fragment.add(mFragmentDetail1);
					list_fragment.add(mFragmentUser);
					list_fragment.add(mFragmentDetail2);
					list_fragment.add(borrowerInfoFragment);

					mFAdapter = new PDPagerAdapter(getSupportFragmentManager(), list_fragment);
					mViewPager.setAdapter(mFAdapter);
					// ---------Tab内容页 Bottm----------
					if (mCurrentDetail.getData().getProjectInfo().getStatus() != 0) {
						// The switch below replaces this state for statuses 0 to 3.
						mInvestNow.setEnabled(true);
					} else {
						if (mCurrentDetail.getData().getProjectInfo().getStatus() == 0) {
							mInvestNow.setEnabled(true);
						}
					}
					// 判断开售前还是开售后
					switch (mCurrentDetail.getData().getProjectInfo().getStatus()) {
					// 开售前
					case 0:
						mInvestNow.setEnabled(false);
						// The server's remaining seconds feed the countdown; a value at or below 1
						// ends the thread on its first pass and requests again.
						remainingSeconds = projectDetailModel.getProjectInfo().getRemainingSeconds();
						startCountDownTask(1);
						break;
					case 1:
						// 投标中
						mInvestNow.setEnabled(true);
						// The end timestamp is used directly as a count of seconds for the what-2
						// countdown on the deadline text.
						remainingSeconds = projectDetailModel.getProjectInfo().getInvestEndTimestamp();
						startCountDownTask(2);
						mInvestNow.setText(getString(R.string.invest_now));
						break;
					// Statuses 2 and 3 share the disabled state with the invest-now label.
					case 2:
					case 3:
						// 结束投标 不能投资
						mInvestNow.setText(getString(R.string.invest_now));
						mInvestNow.setEnabled(false);
						break;
					}

				}
				// Stops the spinner whatever the outcome.
				mSwipeRefresh.setRefreshing(false);
			}
		});
	}

	/**
	 * Each check runs inside the previous one's callback, so InvestActivity opens only after all
	 * of them pass in order: server reply, login, password/open/sign, bank card, then remaining
	 * amount.
	 */
	@OnClick(R.id.invest_now)
	void investNow() {
		// 调取系统是否维护接口,如果是，弹系统维护弹框
		NetConnector.getInstance().collectionsystemMaintenance(new ResultCallback<ResponseMsg>(this) {
			// Anything other than a body with result code "60056", including a null response,
			// falls through to the login check.
			@Override
			public void onResponse(Response<ResponseMsg> response) {
				if (response != null && response.body() != null && "60056".equals(response.body().getResultCode())) {
					DJSUtil.showWarning(ProductDetailActivity.this, response.body().getResultMsg());
				} else {
					// The login check hands over the account response, which is not read here.
					DJSUtil.judgeLogin(ProductDetailActivity.this, new DJSUtil.LoginCallback() {
						@Override
						public void success(Response<PersonalAccountResponse> response) {
							// 判断是否设置交易密码
							DJSUtil.fIsSetPassOrOpenOrSign(ProductDetailActivity.this, false, new DJSUtil.iIsOpen() {
								// Called only when the password/open/sign check passes; the false
								// argument is passed as given.
								@Override
								public void opened() {
									// 判断是否绑定银行卡
									DJSUtil.fIsBindCard(ProductDetailActivity.this, new DJSUtil.iIsOpen() {
										// Only one of the two detail fields can be non-null, so
										// the surplus test uses whichever path loaded; with
										// neither loaded the warning shows.
										@Override
										public void opened() {
											// 有剩余可投金额才可投资
											if ((mCurrentCollectionDetail != null && Float.parseFloat(mCurrentCollectionDetail
													.getData().getProjectInfo().getSurplusAmt()) > 0)
													|| (mCurrentDetail != null && mCurrentDetail.getData()
															.getProjectInfo().getSurplusAmt() > 0)) {
												// Needs at least one successful detail load, since
												// the amount test above requires a non-null detail.
												Intent intent = new Intent(ProductDetailActivity.this,
														InvestActivity.class);
												intent.putExtra(INTENT_PRODUCT_NO, mProductNo);
												intent.putExtra(INTENT_PRODUCT_ID, mProductId);
												// fromtype and type are sent as Strings, so the
												// receiver must read them with getStringExtra.
												intent.putExtra(INTENT_PRODUCT_FROM, fromtype + "");
												intent.putExtra(INTENT_PRODUCT_TYPE, type + "");
												intent.putExtra(USERTASTEID, UserTasteId);
												intent.putExtra(TIYANCOME, isTiYanCome);

												// The SHOWMONERY value from the incoming intent is
												// passed on unchanged.
												intent.putExtra(SHOWMONERY, getIntent().getStringExtra(SHOWMONERY));

												startActivity(intent);
											} else {
												// Also shown when no detail has loaded yet.
												DJSUtil.showWarning(ProductDetailActivity.this,
														R.string.warning_disable_bug);
											}
										}
									});
								}
							});
						}
					});
				}
			}
		});
	}

	@OnClick(R.id.risk_info)
	void agreement() {
		// Uses whatever URL the agreement lookup has stored so far.
		WebViewActivity.startActivity(this, mAgreementRiskUrl, getString(R.string.risk_info_title));
	}

	/**
	 * Starts at most one ticking thread per activity: while timeThread is set, later calls do
	 * nothing, so the message type chosen by the first call stays in use. Each tick decrements remainingSeconds
	 * before posting, so a start value of 5 shows 4, 3, 2, 1, and at zero the detail is requested
	 * again on the UI thread and the thread ends.
	 */
	private void startCountDownTask(final int msgType) {
		// A second call while a countdown runs is ignored, including its msgType.
		if (timeThread == null) {
			timeThread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						// Decrementing before the first post means the first tick already shows
						// one second less than the server sent.
						remainingSeconds = remainingSeconds - 1;
						if (remainingSeconds <= 0) {
							// 倒计时结束，重新刷新详情
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Cleared on the UI thread before request(), so a new
									// countdown started by that response can create a fresh
									// thread.
									timeThread = null;
									request();
								}
							});
							return;
						}
						// The tick is posted before sleeping, so the display changes right away
						// and then once a second.
						handler.sendEmptyMessage(msgType);
						try {
							Thread.sleep(1000l);
						} catch (InterruptedException e) {
							// An interrupt during sleep ends the thread without reloading;
							// onDestroy relies on this.
							return;
						}
					}
				}
			});
			timeThread.start();
		}
	}

	/**
	 * Interrupting stops the countdown so it neither sends ticks nor reloads after the activity is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timeThread != null) {
			timeThread.interrupt();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, including the first, so returning from other screens refreshes the
		// stored account status.
		requestIsOpenAccount();
	}

	private void requestIsOpenAccount() {
		// Skipped when no user profile is stored.
		if (DJSUtil.getUserProfile(this) != null) {
			NetConnector.getInstance().userIsOpenAccount(new ResultCallback<IsOpenAccountResponse>(this) {
				@Override
				public void onResponse(Response<IsOpenAccountResponse> response) {
					if (ResultCode.isResponseOk(response)) {
						// The status is stored only on a successful response; on failure the
						// stored value is left as it was.
						DJSUtil.setUserStatus(ProductDetailActivity.this, response.body().getData());
					}
				}
			});
		}
	}
}
