/*
 * Canvas drawing helpers. They load RGB_565 bitmaps from raw resources, draw sprite-sheet regions
 * optionally mirrored, draw digit-strip numbers, clip to polygons and apply scale and rotate
 * matrices. BMDrawNumber draws each digit through DrawPartImage. Each helper that clips saves the
 * canvas and restores it afterwards.
 */
package com.example.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.example.snxxk.huawei.MC;

import java.io.IOException;
import java.io.InputStream;

public class TPaint {
	public static Bitmap CreateBitmap(int resourceName) {
		Bitmap image;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 drops alpha and uses two bytes per pixel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inInputShareable = true;
		options.inPurgeable = true;
		InputStream is = MC.Context.getResources().openRawResource(
				resourceName);
		image = BitmapFactory.decodeStream(is, null, options);
		try {
			is.close();
		} catch (IOException e) {
		}
		return image;
	}

	public static void DrawPartImage(Canvas g, Bitmap im, float x, float y,
			int _x, int _y, int _w, int _h, boolean isReflect, Paint paint) {
		// A width and height of 0 mean the whole image; otherwise the image is clipped to a _w by
		// _h box at (x, y), shifted so that source (_x, _y) lands there.
		if (_w == 0 && _h == 0) {
			if (isReflect) {
				Matrix m = new Matrix();
				m.setScale(-1, 1);
				// Scaling by -1 mirrors the image into [-width, 0], and adding width + x moves it
				// back to [x, x+width].
				m.postTranslate(im.getWidth() + x, y);
				g.drawBitmap(im, m, paint);
			} else
				g.drawBitmap(im, x, y, paint);
		} else {
			g.save();
			g.clipRect(x, y, _w + x, _h + y);
			if (isReflect) {
				Matrix m = new Matrix();
				m.setScale(-1, 1);
				// After mirroring, _x is counted from the right edge of the source.
				m.postTranslate(im.getWidth() - _x + x, y - _y);
				g.drawBitmap(im, m, paint);
			}

			else
				g.drawBitmap(im, x - _x, y - _y, paint);

			g.restore();
		}
	}

	public static void DrawNumber(Canvas g, int Num, float x, float y,
			Paint paint) {
		g.drawText("" + Num, x, y, paint);
	}

	public static void BMDrawNumber(Canvas g, int _num, Bitmap im, float x,
			float y, int imageWidth, int ImageHeight, Paint paint) {
		int num = _num, num_x, m = 0, _w = imageWidth / 10;
		if (num != 0) {
			// m counts the digits, with 0 counting as one and negative values as none. For 507
			// with _w=12, the digit 7 is drawn first at x+24 from source column 84, then 0 at
			// x+12, then 5 at x.
			for (; num > 0; m++)
				num /= 10;
		} else
			m++;
		for (num_x = 0; num_x < m; num_x++) {
			DrawPartImage(g, im, x + (m - num_x - 1) * _w, y, _w * (_num % 10),
					0, _w, ImageHeight, false, paint);
			_num /= 10;
		}
	}

	public static void DrawPolygonImage(Canvas g, Bitmap im, float x,
			float y, float[][] Polygon, int point, Paint paint) {
		Path path = new Path();
		path.moveTo(Polygon[0][0], Polygon[0][1]);
		for (int m = 1; m < point; m++)
			path.lineTo(Polygon[m][0], Polygon[m][1]);
		path.close();
		g.save();
		g.clipPath(path);
		g.drawBitmap(im, x, y, paint);
		g.restore();
	}

	public static void ShowPress(Canvas g, boolean IsPress, Bitmap image,
			float x, float y, Paint paint) {
		if (IsPress) {
			Matrix m = new Matrix();
			m.setScale(1.1f, 1.1f);
			// Growing by 10% and shifting back 5% of the size keeps the image centred.
			m.postTranslate(x - image.getWidth() * 0.05f, y
					- image.getHeight() * 0.05f);
			g.drawBitmap(image, m, paint);
		} else
			g.drawBitmap(image, x, y, paint);
	}

	public static void ShowPress1(Canvas g, boolean IsPress, Bitmap image,
			float x, float y, Paint paint) {
		if (IsPress) {
			Matrix m = new Matrix();
			m.setScale(1.3f, 1.3f);
			// Growing by 30% and shifting back 15% of the size keeps the image centred.
			m.postTranslate(x - image.getWidth() * 0.15f, y
					- image.getHeight() * 0.15f);
			g.drawBitmap(image, m, paint);
		} else
			g.drawBitmap(image, x, y, paint);
	}

	public static void DrawImagEffect(Canvas g, Bitmap im, float _x,
			float _y, float pivotX, float pivotY, float pivotW, float pivotH,
			float sX, float sY, int rotate, float dis, Paint paint) {
		Matrix m = new Matrix();
		if (pivotW == 0 && pivotH == 0) {

			m.setScale(sX, sY);
			// The scaled image is centred on the origin and offset by dis, unscaled. It is then
			// rotated about its centre and moved so that the centre lands at (_x, _y).
			m.postTranslate(-sX * im.getWidth() / 2 + dis, -sY
					* im.getHeight() / 2 + dis);
			m.postRotate(rotate);
			m.postTranslate(_x, _y);
			g.drawBitmap(im, m, paint);

		} else {
			m.setScale(sX, sY);
			// The pivot rectangle's centre, offset by dis before scaling, is moved to the origin.
			// So rotation turns around that region, and (_x, _y) places it.
			m.postTranslate(sX * (dis - (pivotX + pivotW / 2)), sY
					* (dis - (pivotY + pivotH / 2)));
			m.postRotate(rotate);
			m.postTranslate(_x, _y);
			Path rectPath = new Path();
			Path path = new Path();
			rectPath.addRect(pivotX, pivotY, pivotX + pivotW, pivotY + pivotH,
					Path.Direction.CW);
			// The clip is the pivot rectangle under the same matrix, so only that region of the
			// image is drawn.
			path.addPath(rectPath, m);
			g.save();
			g.clipPath(path);
			g.drawBitmap(im, m, paint);
			g.restore();
		}
	}
}
