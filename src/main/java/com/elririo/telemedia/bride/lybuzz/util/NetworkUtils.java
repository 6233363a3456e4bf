/*
 * Static helpers for the screens, sharing no state apart from the public monthNames array. Most of
 * them stand alone. The HTTP pair works together: sendRequest builds a URL-encoded form and
 * uploadFile builds a multipart body, and both open an HttpURLConnection, pass it to read for the
 * status check and the body, and disconnect it in finally. generateSalt and hashPassword also
 * belong together, because the salt text the first returns is what the second expects, and the
 * same salt must be kept to check a password later.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.http.NameValuePair;

/**
 * Static helpers shared by the screens: connectivity, sizes, names, dates, password hashing and
 * the two plain HTTP calls that do not go through Volley.
 */
public class NetworkUtils {

	/** Short month names, indexed by Calendar.MONTH. */
	public static String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
			"Sep", "Oct", "Nov", "Dec" };

	/**
	 * Target form of formatTime; a date alone, for example, gets a time of 00:00:00 appended.
	 */
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Work factor and key length for hashPassword. 256 bits is a 32-byte key, which Base64 turns
	 * into 44 characters, and changing either value makes every stored hash stop matching.
	 */
	private static final int HASH_ITERATIONS = 1000;
	private static final int HASH_BITS = 256;

	/**
	 * True when a network connection is up or being set up.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager means no answer, so it is treated as offline.
		if (manager == null)
			return false;
		// getActiveNetworkInfo gives null when there is no default network.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	public static int dpToPx(float dp, Context context) {
		// Scales by the screen density and rounds to the nearest pixel: 16 dp at density 1.5 gives
		// 24 px, and 10 dp at 1.25 gives 12.5, which rounds to 13.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Up to two upper-case initials from the words of both names, e.g. ("Jane Doe", "") gives
	 * "JD"; "" when both are empty.
	 */
	public static String getInitials(String firstName, String lastName) {
		String initials = "";
		// Null names count as empty, and the joining space keeps the first and last names as
		// separate words.
		String names = (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
		// Trimming first means a blank first or last name leaves no empty leading word. An
		// all-blank string still splits into one empty word, which the length check skips, so
		// (null, null) gives an empty result.
		for (String word : names.trim().split("\\s+")) {
			// Stops at two letters however many words there are, so ("a b", "c") gives "AB".
			if (word.length() != 0 && initials.length() < 2)
				initials += word.substring(0, 1);
		}
		// Upper-cased with the device locale, so some letters can come out differently between
		// locales.
		return initials.toUpperCase(Locale.getDefault());
	}

	/**
	 * The value, or the fallback when it is null or blank.
	 */
	public static String orDefault(String value, String fallback) {
		return value == null || value.trim().length() == 0 ? fallback : value;
	}

	public static boolean isValidEmail(String email) {
		// Spaces at either end are ignored before matching the platform's e-mail pattern; null is
		// false.
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	/**
	 * True for role codes: one number or numbers joined by commas, e.g. "3" or "1,12".
	 */
	public static boolean isNumeric(String value) {
		// Only the outer spaces are trimmed, so "1, 12" fails while " 1,12 " passes; an empty
		// string and a trailing comma also fail.
		return value != null && value.trim().matches("\\d+(,\\d+)*");
	}

	/**
	 * Keeps a leading "+" and the digits of a number as the phonebook shows it, so
	 * "+1 (555) 010-9999" becomes "+15550109999".
	 */
	public static String normalizePhoneNumber(String number) {
		if (number == null)
			return "";
		String trimmed = number.trim();
		// Every non-digit is removed, including any later "+", so only a "+" at the very start of
		// the trimmed text survives.
		String digits = trimmed.replaceAll("[^0-9]", "");
		return trimmed.startsWith("+") ? "+" + digits : digits;
	}

	/**
	 * Whole days from today to a "yyyy-MM-dd" date (any time part is ignored); negative for past
	 * dates, 0 for an unreadable one.
	 */
	public static int daysUntil(String date) {
		try {
			// parse reads the date from the start of the text and ignores whatever follows, which
			// is how a time part is dropped. A null date throws here and ends in the catch, giving
			// 0.
			Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.trim());
			Calendar today = Calendar.getInstance();
			// Today at local midnight, so both ends of the difference are midnights.
			today.set(Calendar.HOUR_OF_DAY, 0);
			today.set(Calendar.MINUTE, 0);
			today.set(Calendar.SECOND, 0);
			today.set(Calendar.MILLISECOND, 0);
			// Rounding instead of truncating keeps a day that is an hour short across a
			// daylight-saving change whole: 23 hours is 0.958 of a day, which rounds to 1.
			return (int) Math.round((day.getTime() - today.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * A server time as "yyyy-MM-dd HH:mm:ss", the form the screens parse for relative times.
	 * Epoch seconds or milliseconds are converted, a date or a time without seconds is completed,
	 * and anything else comes back unchanged.
	 */
	public static String formatTime(String time) {
		if (time == null)
			return "";
		String value = time.trim();
		// Locale.US keeps the digits and separators fixed whatever the device language.
		SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.US);
		// Nine or more digits and nothing else is read as an epoch stamp. Up to 11 digits counts
		// as seconds and is multiplied by 1000, while 12 or more is already milliseconds, so a
		// 10-digit value is seconds and a 13-digit one is milliseconds.
		if (value.matches("\\d{9,}")) {
			long stamp = Long.parseLong(value);
			return format.format(new Date(value.length() > 11 ? stamp : stamp * 1000));
		}
		if (value.matches("\\d{4}-\\d{2}-\\d{2}"))
			return value + " 00:00:00";
		// The hour may have one or two digits and is left as written; only ":00" is appended.
		if (value.matches("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}"))
			return value + ":00";
		// Any other text, including a time that already has seconds, comes back as it is.
		return value;
	}

	/**
	 * A random salt for hashPassword, Base64 text.
	 */
	public static String generateSalt() {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		// 16 fresh random bytes per call, encoded without line breaks so the text can be stored
		// and sent as one value.
		return Base64.encodeToString(salt, Base64.NO_WRAP);
	}

	/**
	 * PBKDF2WithHmacSHA1 of the password with the salt text, Base64 text. The same password and
	 * salt always give the same hash, so a stored hash can be checked against typed input.
	 */
	public static String hashPassword(String password, String salt)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// The salt is used as the bytes of its Base64 text, not the decoded bytes, so a password
		// check needs the same salt string.
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), HASH_ITERATIONS, HASH_BITS);
		byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		return Base64.encodeToString(hash, Base64.NO_WRAP);
	}

	/**
	 * A random one-time token, 32 hex digits.
	 */
	public static String getToken() {
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		StringBuilder token = new StringBuilder();
		for (byte b : bytes) {
			// Masking gives the byte's unsigned value from 0 to 255, printed as exactly two hex
			// digits, so 16 bytes make 32 digits.
			token.append(String.format("%02x", b & 0xff));
		}
		return token.toString();
	}

	/**
	 * POSTs the pairs as a form to url and returns the reply body.
	 */
	public static String sendRequest(List<NameValuePair> pairs, String url) throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : pairs) {
			// Pairs are joined as name=value with '&' between them, in list order; an empty list
			// sends an empty body.
			if (form.length() != 0)
				form.append('&');
			// Both name and value are URL-encoded as UTF-8, and a null value is sent as empty.
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		// The form is fully built before the connection opens, so an encoding failure never opens
		// a connection.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// setDoOutput above is what allows a body to be written; the reply is then read from
			// the same connection.
			connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
			// read throws for a status of 400 or more; disconnect in finally runs either way.
			return read(connection);
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Sends a local file to url as multipart/form-data: the file in part "uploaded_file", and
	 * fields "fileName" (the name the server gave it) and "folder". Throws when the file cannot be
	 * read or the server answers with an error status.
	 */
	public static void uploadFile(String path, String url, String fileName, String folder) throws IOException {
		File file = new File(path);
		// The current time in milliseconds makes the boundary differ from one upload to the next.
		String boundary = "----BridelyBuzz" + System.currentTimeMillis();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			// The text fields go before the file part, and each part opens with the boundary line.
			writeField(out, boundary, "fileName", fileName);
			writeField(out, boundary, "folder", folder);
			out.writeBytes("--" + boundary + "\r\n");
			out.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\"; filename=\""
					+ file.getName() + "\"\r\n");
			out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
			// The file is streamed in 8 KB blocks, so its size does not affect memory. A missing
			// file throws here, and the input is closed even if a write fails.
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				in.close();
			}
			// The closing boundary ends with "--", which marks that no further part follows.
			out.writeBytes("\r\n--" + boundary + "--\r\n");
			out.flush();
			// The reply body is discarded; the call is made for its status check.
			read(connection);
		} finally {
			connection.disconnect();
		}
	}

	private static void writeField(DataOutputStream out, String boundary, String name, String value)
			throws IOException {
		out.writeBytes("--" + boundary + "\r\n");
		// The blank line ends the part's headers, and the value follows it.
		out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
		// Values are written as UTF-8 bytes; a null value is sent as empty.
		out.write((value == null ? "" : value).getBytes("UTF-8"));
		out.writeBytes("\r\n");
	}

	/**
	 * The reply body; an error status throws.
	 */
	private static String read(HttpURLConnection connection) throws IOException {
		int status = connection.getResponseCode();
		// The status is checked before getInputStream, so an error reply becomes an IOException
		// that names the status and the URL.
		if (status >= 400)
			throw new IOException("HTTP " + status + " from " + connection.getURL());
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			// The bytes are gathered first and decoded once as UTF-8, so a multi-byte character
			// split across two reads still decodes correctly.
			return body.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
