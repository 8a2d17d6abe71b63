/*
 * Gson target for the memory reply: the knowledgeList field fills the list, each element carrying
 * one question and answer, and fields Gson finds no value for stay null.
 */
package com.bm.app.model;

import java.util.List;

/**
 * search-knowledge 接口返回的记忆列表
 */
public class Knowledge {

	private List<knowledgeList> knowledgeList;

	public List<knowledgeList> getKnowledgeList() {
		return knowledgeList;
	}

	/**
	 * 一条问句和答句
	 */
	public static class knowledgeList {
		private String question;
		private String answer;

		public String getQuestion() {
			return question;
		}

		public String getAnswer() {
			return answer;
		}
	}
}
