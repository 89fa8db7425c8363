package com.norvarel.qukan.componentlib;

public final class R {
	private R() {
	}

	public static final class attr {
		public static final int border_color = 0x7f040077;
		public static final int border_width = 0x7f040078;
		public static final int errorResourceId = 0x7f0401b5;
		public static final int imageResourceId = 0x7f04023d;
		public static final int isCrossFade = 0x7f04024e;
		public static final int isGif = 0x7f04024f;
		public static final int placeHolderResourceId = 0x7f040362;
		public static final int progressbar_color = 0x7f040386;
		public static final int progressrim_color = 0x7f040387;

		private attr() {
		}
	}

	public static final class id {
		public static final int fragment_base_tip = 0x7f090345;
		public static final int glide_tag_id = 0x7f09036d;

		private id() {
		}
	}

	public static final class layout {
		public static final int fragment_base = 0x7f0c0128;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int img_loading_default = 0x7f0d018e;

		private mipmap() {
		}
	}

	public static final class string {
		public static final int app_name = 0x7f100033;

		private string() {
		}
	}

	public static final class styleable {
		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_width = 1;
		public static final int[] CircleImageView = { 2130968695, 2130968696 };
		public static final int NetworkImageView_errorResourceId = 0;
		public static final int NetworkImageView_imageResourceId = 1;
		public static final int NetworkImageView_isCrossFade = 2;
		public static final int NetworkImageView_isGif = 3;
		public static final int NetworkImageView_placeHolderResourceId = 4;
		public static final int[] NetworkImageView = { 2130969013, 2130969149, 2130969166, 2130969167, 2130969442 };
		public static final int RoundProgressView_progressbar_color = 0;
		public static final int RoundProgressView_progressrim_color = 1;
		public static final int[] RoundProgressView = { 2130969478, 2130969479 };

		private styleable() {
		}
	}
}
