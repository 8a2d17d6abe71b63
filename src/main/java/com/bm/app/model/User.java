/*
 * Gson target that keeps only the user_id of a registration reply.
 */
package com.bm.app.model;

/**
 * add-user 接口返回的用户
 */
public class User {

	private String user_id;

	public String getUser_id() {
		return user_id;
	}
}
