/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.entity;

public class User {
    /**
     * 昵称、头像地址
     */
    public String name, photo;
    /**
     * 会员到期时间（毫秒）
     */
    public long time;
}
