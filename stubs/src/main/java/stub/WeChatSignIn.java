/* Stand-in for the WeChat app and its sign-in service, which can't be had here: signing in always
 * succeeds and answers a new session token with the account's nickname and avatar address. */
package stub;

import java.util.UUID;

public class WeChatSignIn {
    public final String token, nickname, avatar;

    private WeChatSignIn(String token, String nickname, String avatar) {
        this.token = token;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public static WeChatSignIn signIn() {
        String token = UUID.randomUUID().toString();
        return new WeChatSignIn(token, "微信用户" + token.substring(0, 4), "");
    }
}
