package com.valtetra.drawable;

public final class R {

	public static final class attr {

		public static final int	drawerArrowDrawableStyle	= 0x7f010000;

		public static final int	searchArrowDrawableStyle	= 0x7f010005;

		public static final int	searchCrossDrawableStyle	= 0x7f010006;

		public static final int	td_arrowHeadLength			= 0x7f010007;

		public static final int	td_arrowShaftLength			= 0x7f010008;

		public static final int	td_color					= 0x7f01015a;

		public static final int	td_crossLength				= 0x7f010009;

		public static final int	td_drawableSize				= 0x7f01015c;

		public static final int	td_gapSize					= 0x7f01000a;

		public static final int	td_searchLength				= 0x7f01000b;

		public static final int	td_searchRadius				= 0x7f01000c;

		public static final int	td_spin						= 0x7f01015b;

		public static final int	td_stroke					= 0x7f01015d;
	}

	public static final class style {

		public static final int	DrawerArrowDrawable		= 0x7f0900cb;

		public static final int	SearchArrowDrawable		= 0x7f0900dc;

		public static final int	SearchCrossDrawable		= 0x7f0900dd;

		public static final int	ToggleDrawable			= 0x7f09012a;
	}

	public static final class styleable {

		public static final int	DrawerArrowToggle_td_arrowHeadLength		= 0;
		public static final int	DrawerArrowToggle_td_arrowShaftLength		= 1;
		public static final int	DrawerArrowToggle_td_crossLength			= 2;
		public static final int	DrawerArrowToggle_td_gapSize				= 3;

		public static final int[]	DrawerArrowToggle						= { 0x7f010007,
																				0x7f010008, 0x7f010009,
																				0x7f01000a, 0x7f0100d5,
																				0x7f0100d6, 0x7f0100d7,
																				0x7f0100d8, 0x7f0100d9,
																				0x7f0100da, 0x7f0100db,
																				0x7f0100dc };
		public static final int	SearchArrowToggle_td_arrowHeadLength		= 0;
		public static final int	SearchArrowToggle_td_arrowShaftLength		= 1;
		public static final int	SearchArrowToggle_td_searchLength			= 2;
		public static final int	SearchArrowToggle_td_searchRadius			= 3;
		public static final int[]	SearchArrowToggle						= { 0x7f010007,
																				0x7f010008, 0x7f01000b,
																				0x7f01000c };
		public static final int	SearchCrossToggle_td_crossLength			= 0;
		public static final int	SearchCrossToggle_td_searchLength			= 1;
		public static final int	SearchCrossToggle_td_searchRadius			= 2;
		public static final int[]	SearchCrossToggle						= { 0x7f010009,
																				0x7f01000b,
																				0x7f01000c };
		public static final int	ToggleDrawable_td_color						= 0;
		public static final int	ToggleDrawable_td_drawableSize				= 2;
		public static final int	ToggleDrawable_td_spin						= 1;
		public static final int	ToggleDrawable_td_stroke					= 3;
		public static final int[]	ToggleDrawable							= { 0x7f01015a,
																				0x7f01015b, 0x7f01015c,
																				0x7f01015d };
	}
}
