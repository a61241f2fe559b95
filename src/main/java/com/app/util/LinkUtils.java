package com.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkUtils {

	public static void main(String[] args) {
		linkify("测试 http://www.baidu.com ");
	}

	// 只对 <a> 标签之外的文本生成链接
	public static String linkifyOutsideAnchors(String htmlEntry) {
		int nLen = htmlEntry.length();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nLen; i++) {
			char ch = htmlEntry.charAt(i);
			// Backslash and dollar are escaped up front because each matched stretch goes back
			// through appendReplacement, where both are special.
			if ((ch == '\\') || (ch == '$')) {
				sb.append('\\');
				sb.append(ch);
				continue;
			}
			sb.append(ch);
		}
		// The sentinels make the first and last stretches also count as text between anchors.
		// substring(3, length - 3) strips them again.
		htmlEntry = "/a>" + sb.toString() + "<a ";
		// Lazily matches from each "/a>" to the next "<a ", so text inside existing anchors is
		// left as is.
		String str = "(?<=/a>).*?(?=<a )";
		final Pattern pattern = Pattern.compile(str, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(htmlEntry);
		StringBuffer sb2 = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(sb2,
					LinkUtils.linkify(matcher.group()));
		}
		matcher.appendTail(sb2);
		htmlEntry = sb2.toString();
		return htmlEntry.substring(3, htmlEntry.length() - 3);
	}

	public static String linkify(String htmlEntry) {

		String regexStr = "(((http|ftp|https|file)://)|"
				+ "((?<!((http|ftp|https|file)://))www\\.))";

		String regexStr2 = ".*?(?=(&nbsp;|\\s|\u3000|<br />|$|[<>]))";
		final Pattern pattern = Pattern.compile(regexStr + regexStr2,
				Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(htmlEntry);

		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {

			String n = matcher.group();
			String link = "";
			String href = "";
			if (n.substring(0, 3).equals("www")) {
				link = "http://" + n;
				href = "<a href=\"" + link + "\">" + n + "</a>";
				int nLen = href.length();

				StringBuffer sb1 = new StringBuffer();
				for (int i = 0; i < nLen; i++) {
					char ch = href.charAt(i);
					// The built anchor is escaped for the same reason, because appendReplacement
					// reads \ and $ as group references.
					if ((ch == '\\') || (ch == '$')) {
						sb1.append('\\');
						sb1.append(ch);
						continue;
					}
					sb1.append(ch);
				}
				matcher.appendReplacement(sb, sb1.toString());
			} else {
				link = n;
				href = "<a href=\"" + link + "\">" + n + "</a>";
				int nLen = href.length();

				StringBuffer sb1 = new StringBuffer();
				for (int i = 0; i < nLen; i++) {
					char ch = href.charAt(i);
					if ((ch == '\\') || (ch == '$')) {
						sb1.append('\\');
						sb1.append(ch);
						continue;

					}
					sb1.append(ch);
				}
				matcher.appendReplacement(sb, sb1.toString());
			}
		}
		matcher.appendTail(sb);
		htmlEntry = sb.toString();
		return htmlEntry;
	}

}
