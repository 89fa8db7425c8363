package com.norvarel.framework.test;

public final class R {

	private R(){}

	public static final class string {

		public static final int data_tracker_app_name = 0x7f1001c4;

		private string(){}
	}
}
