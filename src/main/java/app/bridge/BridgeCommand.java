/*
 * Turns a bridge message into commands. The "name" string is split on semicolons, each piece is
 * matched to a type through a_2.a, and any piece whose type is None is dropped. Quoted arguments
 * are then taken from inside each piece's outer parentheses. dispatchTid hands a three-argument
 * "tid" command to TidRecorder.
 */
package app.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import session.SessionHolder;
import storage.TidRecorder;

public class BridgeCommand {
    public com.alipay.sdk.m.r.a_2 type;
    public String name;
    public String[] args;

    /**
     * Returns an empty list, never null, when the object is null, when name is missing or empty,
     * or when every piece maps to None.
     */
    public static List<BridgeCommand> parseAll(JSONObject arguments) {
        List<BridgeCommand> commands = new ArrayList<>();
        if (arguments == null) {
            return commands;
        }
        String cmdListInfo = arguments.optString("name", "");
        String[] cmdNames = splitCommandNames(cmdListInfo);
        if (cmdNames == null) {
            return commands;
        }
        for (int i = 0; i < cmdNames.length; i++) {
            com.alipay.sdk.m.r.a_2 type = com.alipay.sdk.m.r.a_2.a(cmdNames[i]);
            if (type == com.alipay.sdk.m.r.a_2.None) {
                continue;
            }
            BridgeCommand cmd = new BridgeCommand(cmdNames[i], type);
            // args stays null when a piece has no well-formed pair of parentheses, and dispatchTid
            // then ignores that command.
            cmd.args = parseArguments(cmdNames[i]);
            commands.add(cmd);
        }
        return commands;
    }

    public static String[] splitCommandNames(String cmdListInfo) {
        if (!TextUtils.isEmpty(cmdListInfo)) {
            return cmdListInfo.split(";");
        }
        return null;
    }

    // extracts the quoted, comma separated arguments between the outer parentheses
    public static String[] parseArguments(String text) {
        List<String> list = new ArrayList<>();

        // 40 and 41 are the character codes of '(' and ')'. Using lastIndexOf for the closing one
        // keeps any nested parentheses inside the argument text.
        int leftBrackets = text.indexOf(40);
        int rightBrackets = text.lastIndexOf(41);
        if (leftBrackets == -1 || rightBrackets == -1 || rightBrackets <= leftBrackets) {
            return null;
        }

        String argsText = text.substring(leftBrackets + 1, rightBrackets);
        // Splitting only on quote-comma-quote keeps commas that sit inside a value. For fn('tid',
        // 'k', 'v') the pieces are 'tid, k and v', and the quote stripping below reduces them to
        // tid, k and v. The limit of -1 keeps empty trailing pieces, so fn() yields one empty
        // string.
        for (String arg : argsText.split("' *, *'", -1)) {
            arg = arg.trim();
            arg = arg.replaceAll("'", "").replaceAll("\"", "");
            list.add(arg);
        }
        return list.toArray(new String[0]);
    }

    public BridgeCommand(String name) {
        this.name = name;
    }

    public BridgeCommand(String name, com.alipay.sdk.m.r.a_2 type) {
        this.name = name;
        this.type = type;
    }

    public String[] getArgs() {
        return args;
    }

    public String getName() {
        return name;
    }

    public com.alipay.sdk.m.r.a_2 getType() {
        return type;
    }

    public static void dispatchTid(BridgeCommand cmd) {
        String[] args = cmd.getArgs();
        // Only a command shaped like ('tid', key, value) with both values non-empty is recorded;
        // any other shape returns without a side effect.
        if (args == null || args.length != 3 || !TextUtils.equals("tid", args[0])) {
            return;
        }
        TidRecorder tidRecorder = TidRecorder.getInstance(SessionHolder.getInstance().getContext());
        String recorded = args[1];
        String tid = args[2];
        if (TextUtils.isEmpty(recorded) || TextUtils.isEmpty(tid)) {
            return;
        }
        tidRecorder.record(recorded, tid);
    }
}
