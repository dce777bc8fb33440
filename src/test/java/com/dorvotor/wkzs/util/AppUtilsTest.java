/*
 * Tests two AppUtils helpers. The phone-number check runs against valid numbers and near misses of
 * each kind. compressBitmap is compared with the test's own JPEG round trip at the quality it
 * should settle on.
 */
package com.dorvotor.wkzs.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvotor.wkzs.BackendTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public class AppUtilsTest extends BackendTest {

	@Test
	public void phoneNumberIsElevenDigitsFrom13_15_17_18() {
		for (String n : new String[] {"13800000000", "15912345678", "17000000000", "18999999999"}) {
			assertTrue(n, AppUtils.isPhoneNumber(n));
		}
		// Rejected in turn: prefix 12, prefix 16, ten digits, twelve digits, a trailing letter and
		// a leading space.
		for (String n : new String[] {"12800000000", "16800000000", "1380000000", "138000000000", "1380000000a", " 13800000000"}) {
			assertFalse(n, AppUtils.isPhoneNumber(n));
		}
	}

	@Test
	public void compressBitmapKeepsTheFirstQualityUnder100KB() {
		// 800 px of noise is over 100 KB from quality 100 down to 20, well under at 10.
		Bitmap big = noise(800);
		// The result must equal, pixel for pixel, the image encoded at quality 10 and decoded
		// again.
		assertTrue(AppUtils.compressBitmap(big).sameAs(jpeg(big, 10)));
		// 150 px is under 100 KB at quality 100 already.
		Bitmap small = noise(150);
		assertTrue(AppUtils.compressBitmap(small).sameAs(jpeg(small, 100)));
	}

	private static Bitmap noise(int size) {
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		int[] pixels = new int[size * size];
		// Fixed seed 1 gives the same noise on every run, so the sizes stated above hold each
		// time.
		Random random = new Random(1);
		for (int i = 0; i < pixels.length; i++) {
			// Alpha is forced opaque; per-pixel random colours leave JPEG little to compress,
			// which keeps the large image over 100 KB.
			pixels[i] = 0xff000000 | random.nextInt(0xffffff);
		}
		b.setPixels(pixels, 0, size, 0, 0, size, size);
		return b;
	}

	/**
	 * Encodes at the given quality and decodes the bytes back, because compressBitmap's result is
	 * compared in decoded form.
	 */
	private static Bitmap jpeg(Bitmap b, int quality) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
	}
}
