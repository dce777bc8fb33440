package com.dorvotor.wkzs.util;

import android.graphics.Bitmap;
import com.dorvotor.wkzs.BackendTest;
import org.junit.Test;
import java.io.ByteArrayOutputStream;
import java.util.Random;

public class AppUtilsTest extends BackendTest {
	@Test
	public void probe() {
		for (int s : new int[] {300, 500, 800}) {
			Bitmap b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
			Random r = new Random(1);
			for (int y = 0; y < s; y++) for (int x = 0; x < s; x++) b.setPixel(x, y, 0xff000000 | r.nextInt(0xffffff));
			StringBuilder sb = new StringBuilder("size " + s + ":");
			for (int q = 100; q >= 0; q -= 10) {
				ByteArrayOutputStream o = new ByteArrayOutputStream();
				b.compress(Bitmap.CompressFormat.JPEG, q, o);
				sb.append(" q" + q + "=" + o.size() / 1024);
			}
			System.out.println(sb);
			Bitmap c = AppUtils.compressBitmap(b);
			System.out.println("result " + c.getWidth() + " " + c + " same " + c.sameAs(b));
		}
	}
}
