/*
 * Named accessors over PhoneUtil's preference store for the assistant's settings: robot and user
 * names, voice, background and state. The class also maps voice and expression codes to labels or
 * sound names, and picks canned replies and tips at random.
 */
package com.bm.app.apputils;

public class SecretaryUtil {

	/**
	 * bg is used directly as the key, e.g. Constants.SPKey.BG_00, and an unset key reads as 0.
	 */
	public static int getBgState(String bg) {
		return PhoneUtil.loadInt(bg);
	}

	/**
	 * Empty values are dropped by saveString, so these setters cannot clear a stored value.
	 */
	public static void setRobotName(String robot_name) {
		PhoneUtil.saveString(Constants.SPKey.ROBOT_NAME, robot_name);
	}

	public static void setVoice(String voice) {
		PhoneUtil.saveString(Constants.SPKey.VOICE, voice);
	}

	public static void setVoiceAble(String voice) {
		PhoneUtil.saveString(Constants.SPKey.VOICE_ABLE, voice);
	}

	public static void setCurrentBg(int num) {
		PhoneUtil.saveInt(Constants.SPKey.CURRENT_BG, num);
	}

	public static void setCurrentState(int state) {
		PhoneUtil.saveInt(Constants.SPKey.CURRENT_STATE, state);
	}

	public static void setUserName(String user_name) {
		PhoneUtil.saveString(Constants.SPKey.USER_NAME, user_name);
	}

	public static String getUserId() {
		return PhoneUtil.loadString(Constants.SPKey.USER_ID);
	}
	
	public static String getImei(){
		return PhoneUtil.loadString(Constants.SPKey.IMEI);
	}

	public static String getRobotName() {
		return PhoneUtil.loadString(Constants.SPKey.ROBOT_NAME);
	}

	/**
	 * Unlike the other getters, this returns "" instead of null when unset, so it can be
	 * concatenated into greetings.
	 */
	public static String getUserName() {
		return CommonUtil.nullToEmpty(PhoneUtil.loadString(Constants.SPKey.USER_NAME));
	}

	public static String getVoice() {
		return PhoneUtil.loadString(Constants.SPKey.VOICE);
	}

	public static String getVoiceStr() {
		// Each stored voice code maps to a display label; null or any other code gives the
		// no-voice-reply label.
		return "vixx".equals(getVoice()) ? "小新" : 
				"xiaoyu".equals(getVoice()) ? "普通话1" : 
					"vixf".equals(getVoice()) ? "普通话2" : 
						"vixk".equals(getVoice()) ? "河南话" : 
							"vixqa".equals(getVoice()) ? "湖南话" : "聊天无语音回复";
	}

	public static String getVoiceAble() {
		return PhoneUtil.loadString(Constants.SPKey.VOICE_ABLE);
	}

	public static int getCurrentBg() {
		return PhoneUtil.loadInt(Constants.SPKey.CURRENT_BG);
	}

	public static int getCurrentState() {
		return PhoneUtil.loadInt(Constants.SPKey.CURRENT_STATE);
	}

	public static String getRandomWordsNoAnswer() {
		// Math.random()*3 truncated gives 0, 1 or 2 with equal chance, one per reply.
		int i = (int) (Math.random() * 3) ;
		String randomWords;
		if (i == 0) {
			randomWords = "我不明白你在说什么";
		} else if (i == 1) {
			randomWords = "无聊了就来跟我聊天吧";
		} else {
			randomWords = "该如何回答你呢，教教我吧！";
		}
		return randomWords;
	}

	/**
	 * Any input other than normal or happy, including null, yields sound_unhappy, while
	 * getExpressionName gives such input the ordinary label.
	 */
	public static String getExpression(String str) {
		String result = "sound_normal";
		if (Constants.Expression.EXPRESSION_NORMAL.equals(str)) {
			result = "sound_normal";
		} else if (Constants.Expression.EXPRESSION_HAPPY.equals(str)) {
			result = "sound_happy";
		} else {
			result = "sound_unhappy";
		}
		return result;
	}
	
	public static String getExpressionName(String str) {
		String result = "普通";
		if (Constants.Expression.EXPRESSION_UNHAPPY.equals(str)) {
			result = "不开心";
		} else if (Constants.Expression.EXPRESSION_HAPPY.equals(str)) {
			result = "开心";
		} else {
			result = "普通";
		}
		return result;
	}

	public static String getRandomExpression() {
		// Same three-way draw as getRandomWordsNoAnswer; each branch goes through getExpression,
		// so the sound names match it.
		int i = (int) (Math.random() * 3) ;
		String result = "sound_normal";
		if (i == 0) {
			result = getExpression(Constants.Expression.EXPRESSION_NORMAL);
		} else if (i == 1) {
			result = getExpression(Constants.Expression.EXPRESSION_HAPPY);
		} else {
			result = getExpression(Constants.Expression.EXPRESSION_UNHAPPY);
		}
		return result;
	}
	
	public static String getRandomWordsTips() {
		// Draws 0 to 15: 0–12 are fixed lines, 13 and 14 include the user name, and 15 falls to
		// the last else.
		int i = (int) (Math.random() * 16) ;
		String randomWords;
		if (i == 0) {
			randomWords = "我是一个机器人，你不会嫌弃我吧";
		} else if (i == 1) {
			randomWords = "你会经常来陪我吗？";
		} else if (i == 2) {
			randomWords = "看到你我就感觉很开心了";
		} else if (i == 3) {
			randomWords = "不要被心所迷惑，因为它有时候会说谎。";
		} else if (i == 4) {
			randomWords = "其实我很聪明的，只要你告诉过我的事情，我都会记得。";
		} else if (i == 5) {
			randomWords = "你一摇手机，我可能就站不稳了。";
		} else if (i == 6) {
			randomWords = "我永远都会陪伴你。";
		} else if (i == 7) {
			randomWords = "我的声音虽然不像真人那样好听，但也请你不要嫌弃";
		} else if (i == 8) {
			randomWords = "开始的时候我可什么都不知道，不过你多教教我就好了。";
		} else if (i == 9) {
			randomWords = "我偶尔会任性，你会包容我吗？";
		} else if (i == 10) {
			randomWords = "和我聊天的话只要点一下下面的按钮，我就会开始倾听你说的话。";
		} else if (i == 11) {
			randomWords = "和你在一起真的很开心！";
		} else if (i == 12) {
			randomWords = "希望你能天天开心！";
		} else if (i == 13) {
			randomWords = getUserName() + "在干什么呢？无聊的话让我来陪陪你吧。";
		} else if (i == 14) {
			int hour = CommonUtil.getCurrentHour();
			// Hour buckets are 22–23 and 0–4 late night, 5–9 morning, 10–11 forenoon, 12–13 noon,
			// 14–18 afternoon and 19–21 evening; hour 12 passes >11 and <=13 and gets the noon
			// greeting.
			if (hour > 21 || (hour >= 0 && hour <= 4 )) {
				randomWords = getUserName() + ",这么晚了怎么还不睡，早点休息，有益身体健康。";
			} else if (hour > 4 && hour <= 9 ) {
				randomWords = getUserName() + ",早上好，记得吃早饭。";
			} else if (hour > 9 && hour <= 11) {
				randomWords = getUserName() + ",上午好";
			} else if (hour > 11 && hour <= 13 ) {
				randomWords = getUserName() + "，中午好，午睡了吗？午睡是个好习惯";
			} else if (hour > 13 && hour <= 18 ) {
				randomWords = getUserName() + "，下午好";
			} else if (hour > 18 && hour <= 21 ) {
				randomWords = getUserName() + "，晚上好，今天过的开心吗";
			} else {
				randomWords = "我偶尔会任性，你会包容我吗？";
			}
		} else {
			randomWords = "要记得运动，和我一起练习跆拳道怎么样";
		}
		
		return randomWords;
	}
	
}
