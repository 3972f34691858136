package me.crosswall.lib.coverflow;

public final class R {
	public static final class attr {
        public static final int cardBackgroundColor=0x7f01010c;
        public static final int cardCornerRadius=0x7f01010d;
        public static final int cardElevation=0x7f01010e;
        public static final int cardMaxElevation=0x7f01010f;
        public static final int cardUseCompatPadding=0x7f010110;
        public static final int cardPreventCornerOverlap=0x7f010111;
        public static final int contentPadding=0x7f010112;
        public static final int contentPaddingBottom=0x7f010116;
        public static final int contentPaddingLeft=0x7f010113;
        public static final int contentPaddingRight=0x7f010114;
        public static final int contentPaddingTop=0x7f010115;
        public static final int velocity=0x7f0101ad;
	}
	public static final class color {
		public static final int cardview_dark_background=0x7f0c0038;
		public static final int cardview_light_background=0x7f0c0039;
		public static final int cardview_shadow_end_color=0x7f0c003a;
		public static final int cardview_shadow_start_color=0x7f0c003b;
	}
	public static final class dimen {
		public static final int cardview_compat_inset_shadow=0x7f080059;
		public static final int cardview_default_elevation=0x7f08005a;
		public static final int cardview_default_radius=0x7f08005b;
	}
	public static final class string {
		public static final int app_name=0x7f070041;
	}
	public static final class style {
		public static final int Base_CardView=0x7f0900b2;
		public static final int CardView=0x7f09009d;
		public static final int CardView_Dark=0x7f0900dc;
		public static final int CardView_Light=0x7f0900dd;
	}
	public static final class styleable {
		/** Attributes that can be used with a CardView.
	     <p>Includes the following attributes:</p>
	     <table>
	     <colgroup align="left" />
	     <colgroup align="left" />
	     <tr><th>Attribute</th><th>Description</th></tr>
	     <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_cardBackgroundColor me.crosswall.lib.coverflow:cardBackgroundColor}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_cardCornerRadius me.crosswall.lib.coverflow:cardCornerRadius}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_cardElevation me.crosswall.lib.coverflow:cardElevation}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_cardMaxElevation me.crosswall.lib.coverflow:cardMaxElevation}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_cardUseCompatPadding me.crosswall.lib.coverflow:cardUseCompatPadding}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_cardPreventCornerOverlap me.crosswall.lib.coverflow:cardPreventCornerOverlap}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_contentPadding me.crosswall.lib.coverflow:contentPadding}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_contentPaddingLeft me.crosswall.lib.coverflow:contentPaddingLeft}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_contentPaddingRight me.crosswall.lib.coverflow:contentPaddingRight}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_contentPaddingTop me.crosswall.lib.coverflow:contentPaddingTop}</code></td><td></td></tr>
	     <tr><td><code>{@link #CardView_contentPaddingBottom me.crosswall.lib.coverflow:contentPaddingBottom}</code></td><td></td></tr>
	     </table>
	     @see #CardView_android_minWidth
	     @see #CardView_android_minHeight
	     @see #CardView_cardBackgroundColor
	     @see #CardView_cardCornerRadius
	     @see #CardView_cardElevation
	     @see #CardView_cardMaxElevation
	     @see #CardView_cardPreventCornerOverlap
	     @see #CardView_cardUseCompatPadding
	     @see #CardView_contentPadding
	     @see #CardView_contentPaddingBottom
	     @see #CardView_contentPaddingLeft
	     @see #CardView_contentPaddingRight
	     @see #CardView_contentPaddingTop
		  */
        public static final int[] CardView={
				0x0101013f, 0x01010140, 0x7f01010c, 0x7f01010d,
				0x7f01010e, 0x7f01010f, 0x7f010110, 0x7f010111,
				0x7f010112, 0x7f010113, 0x7f010114, 0x7f010115,
				0x7f010116
		};
		/**
	      <p>This symbol is the offset where the {@link android.R.attr#minWidth}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name android:minWidth
		  */
        public static final int CardView_android_minWidth=0;
		/**
	      <p>This symbol is the offset where the {@link android.R.attr#minHeight}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name android:minHeight
		  */
        public static final int CardView_android_minHeight=1;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#cardBackgroundColor}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:cardBackgroundColor
		  */
        public static final int CardView_cardBackgroundColor=2;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#cardCornerRadius}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:cardCornerRadius
		  */
        public static final int CardView_cardCornerRadius=3;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#cardElevation}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:cardElevation
		  */
        public static final int CardView_cardElevation=4;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#cardMaxElevation}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:cardMaxElevation
		  */
        public static final int CardView_cardMaxElevation=5;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#cardPreventCornerOverlap}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:cardPreventCornerOverlap
		  */
        public static final int CardView_cardPreventCornerOverlap=7;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#cardUseCompatPadding}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:cardUseCompatPadding
		  */
        public static final int CardView_cardUseCompatPadding=6;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#contentPadding}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:contentPadding
		  */
        public static final int CardView_contentPadding=8;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#contentPaddingBottom}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:contentPaddingBottom
		  */
        public static final int CardView_contentPaddingBottom=12;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#contentPaddingLeft}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:contentPaddingLeft
		  */
        public static final int CardView_contentPaddingLeft=9;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#contentPaddingRight}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:contentPaddingRight
		  */
        public static final int CardView_contentPaddingRight=10;
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#contentPaddingTop}
	      attribute's value can be found in the {@link #CardView} array.


	  @attr name me.crosswall.lib.coverflow:contentPaddingTop
		  */
        public static final int CardView_contentPaddingTop=11;
		/** Attributes that can be used with a SyncViewPager.
	     <p>Includes the following attributes:</p>
	     <table>
	     <colgroup align="left" />
	     <colgroup align="left" />
	     <tr><th>Attribute</th><th>Description</th></tr>
	     <tr><td><code>{@link #SyncViewPager_velocity me.crosswall.lib.coverflow:velocity}</code></td><td></td></tr>
	     </table>
	     @see #SyncViewPager_velocity
		  */
        public static final int[] SyncViewPager={
				0x7f0101ad
		};
		/**
	      <p>This symbol is the offset where the {@link me.crosswall.lib.coverflow.R.attr#velocity}
	      attribute's value can be found in the {@link #SyncViewPager} array.


	  @attr name me.crosswall.lib.coverflow:velocity
		  */
        public static final int SyncViewPager_velocity=0;
	};
}
