/*
 * Static random-number and 2D geometry helpers, with points given as float[2] {x, y} and polygons
 * as float[n][2]. TheLineCrossPoint intersects infinite lines in slope-intercept form.
 * SegmentsCross and TheCrossPoint build on it, and PointInPoly uses TheCrossPoint.
 */
package com.example.tools;

import java.util.Random;

public class TMath 
{
	public static double Random(double start,double end)
	{
		double m = 0;
		// The result is uniform in [start, end), and reversed bounds give 0.
		if (end > start) 
			m = Math.random() * (end - start)+start;
		else if (end == start) 
			m = end;
		return m;
	}
	
	public static int Random(int start,int end)
	{
		int m = 0;
		if(end>start)
		{
			Random ran = new Random();
			// Both ends are inclusive: 3..5 gives span 3 and values 3, 4 or 5.
			int span = end - start + 1;
			m = Math.abs(ran.nextInt()) % span + start;
		}
		else if(end==start)
			m=end;
		return m;
	}
	
	
	
	public static float Polyarea(float poly[][],int point) 
	{
		int p, q;
		float s = 0.0f;
		// This is the shoelace sum with q wrapping to vertex 0. For the square
		// (0,0),(1,0),(1,1),(0,1) the terms are 0, 1, 1, 0, so s = 2/2 = 1, and the sign is
		// dropped so vertex order does not matter.
		for (p = 0; p < point; p++) 
		{
			q = p + 1;
			if (q == point)
				q = 0;
			s += (poly[p][0] * poly[q][1] - poly[p][1] * poly[q][0]);
		}
		s /= 2;
		if (s < 0)
			s = -s;
		return (s);
	}
	
	
	public static double[] TheLineCrossPoint(float[] Pa, float[] Pb,float[] Qa, float[] Qb)
	{
		double[] point = new double[2];
		double[][] d = new double[2][2];
		d[0][0] = Pb[0] - Pa[0];
		d[0][1] = Pb[1] - Pa[1];
		d[1][0] = Qb[0] - Qa[0];
		d[1][1] = Qb[1] - Qa[1];
		double a, _a;
		double b, _b;
		double _x, _y;
		// Null comes back when both lines are vertical, or at 385 when their slopes are equal. A
		// vertical line fixes x and the other line's equation gives y.
		if (d[0][0] == 0 && d[1][0] == 0)
			point = null;
		else 
		{
			if (d[0][0] == 0) 
			{
				_a = d[1][1] / d[1][0];
				_b = Qa[1] - _a * Qa[0];
				_x = Pb[0];
				_y = _x * _a + _b;
			} 
			else if (Qb[0] == Qa[0]) 
			{
				a = d[0][1] / d[0][0];
				b =Pa[1] - a * Pa[0];
				_x = Qb[0];
				_y = a * _x + b;
			} 
			else 
			{
				a = d[0][1] / d[0][0];
				b =Pa[1] - a * Pa[0];
				_a = d[1][1] / d[1][0];
				_b = Qa[1] - _a * Qa[0];
				if(a==_a) 
					return null;
				// For P (0,0)-(2,2), a=1 and b=0; for Q (0,2)-(2,0), _a=-1 and _b=2; so
				// x=(2-0)/2=1 and y=1.
				_x = (_b - b) / (a - _a);
				_y = a * _x + b;
			}
			point[0] = _x;
			point[1] = _y;
		}
		return (point);
	}
	
	public static boolean SegmentsCross(float[] Pa, float[] Pb,float[] Qa,float[] Qb)
	{
		float[][] size = new float[2][2];
		double[] point = TheLineCrossPoint(Pa, Pb, Qa, Qb);
		if (point != null) 
		{
			size[0][0] = Pa[0] < Pb[0] ? Pa[0] : Pb[0];
			size[0][1] = Pa[0] > Pb[0] ? Pa[0] : Pb[0];
			size[1][0] = Pa[1] < Pb[1] ? Pa[1] : Pb[1];
			size[1][1] = Pa[1] > Pb[1] ? Pa[1] : Pb[1];
			// The crossing counts only if it lies inside both segments' bounding boxes, edges
			// included, so touching endpoints count.
			if (point[0] >= size[0][0] && point[0] <= size[0][1]
					&& point[1] >= size[1][0] && point[1] <=  size[1][1]) 
			{
				size[0][0] = Qa[0] < Qb[0] ? Qa[0] : Qb[0];
				size[0][1] = Qa[0] > Qb[0] ? Qa[0] : Qb[0];
				size[1][0] = Qa[1] < Qb[1] ? Qa[1] : Qb[1];
				size[1][1] = Qa[1] > Qb[1] ? Qa[1] : Qb[1];
				if (point[0] >= size[0][0] && point[0] <= size[0][1]
						&& point[1] >= size[1][0] && point[1] <= size[1][1]) 
					return true;
			}
		}
		return false;
	}
	
	public static short PointSide(float[] Qa, float[] Qb,float[] P)
	{
		double _y;
		// The result is 1 when P is right of a vertical line or above a sloped one, and -1 on the
		// other side. It is 0 on a vertical line or within 0.01 of a sloped one.
		if (Qb[0] == Qa[0]) 
		{
			if (P[0] > Qb[0])
				return 1;
			else if(P[0]<Qb[0])
				return -1;
		}
		else
		{
			_y = (float) ((Qb[1] - Qa[1])*(double) P[0] / (Qb[0] - Qa[0])+Qa[1]
					- Qa[0] * (Qb[1] - Qa[1]) / (Qb[0] - Qa[0]));
			if (P[1] - _y > 0.01)
				return 1;
			else if(P[1] - _y <-0.01)
				return -1;
		}
		return 0;
	}
	
	public static double[][] TheCrossPoint(float[] P1, float[] P2,float[][] Cell,int n)
	{
		double[][] point = new double[2][2];
		float[][] size = new float[2][2];
		int i, k;
		int m = 0;
		for (i = 0; i < n; i++) 
		{
			k = (i + 1) % n;
			// A miss leaves m unchanged, so the next edge overwrites that slot.
			point[m] = TheLineCrossPoint(P1, P2, Cell[i], Cell[k]);
			if (point[m] != null) 
			{
				size[0][0] = Cell[i][0] < Cell[k][0] ? Cell[i][0] : Cell[k][0];
				size[0][1] = Cell[i][0] > Cell[k][0] ? Cell[i][0] : Cell[k][0];
				size[1][0] = Cell[i][1] < Cell[k][1] ? Cell[i][1] : Cell[k][1];
				size[1][1] = Cell[i][1] > Cell[k][1] ? Cell[i][1] : Cell[k][1];
				if (point[m][0] >= size[0][0]&& point[m][0] <= size[0][1]&& point[m][1] >= size[1][0]
				   && point[m][1] <= size[1][1]) 
				{
					m++;
					// If the line passes through a vertex, the two edges that meet there report
					// the same point, and the duplicate is dropped.
					if (m == 2&& point[1][0] == point[0][0]&& point[1][1] == point[0][1])
						m--;
					if (m == 2)
						break;
				}
			}
		}
		if (m != 2)
			point = null;
		return point;
	}
	
	public static boolean PointInPoly(float[] P, float[][] Cell,int n)
	{
		float Q[] = new float[2];
		double point[][] = new double[2][2];
		// Q sets a horizontal line through P. P is inside when it lies between the first two
		// distinct crossings of that line with the polygon's edges.
		Q[0] = P[0] + 1;
		Q[1] = P[1];
		double size[][] = new double[2][2];
		point = TheCrossPoint(P, Q, Cell, n);
		if (point != null) 
		{
			size[0][0] = point[0][0] < point[1][0] ? point[0][0] : point[1][0];
			size[0][1] = point[0][0] > point[1][0] ? point[0][0] : point[1][0];
			size[1][0] = point[0][1] < point[1][1] ? point[0][1] : point[1][1];
			size[1][1] = point[0][1] > point[1][1] ? point[0][1] : point[1][1];
			if (P[0] >= size[0][0] && P[0] <= size[0][1]
					&& P[1] >= size[1][0] && P[1] <= size[1][1]) 
				return true;
		}
		return false;
	}
	
	public static float GapToLine(float P[],float q[],float _q[])
	{
		float l;
		if(q[0]==_q[0])
			l=Math.abs(P[0]-q[0]);
		else
		{
			double a=(q[1]-_q[1])/(q[0]-_q[0]);
			double b=q[1]-q[0]*(q[1]-_q[1])/(q[0]-_q[0]);
			// This is the perpendicular distance |a*x - y + b| / sqrt(a^2 + 1); for the line y=x
			// and P=(0,2) it gives 2/sqrt(2) ≈ 1.414.
			l=(float) (Math.abs(P[0]*a-P[1]+b)/Math.sqrt(a*a+1));
		}
		return l;
	}
	
	public static boolean PointLimits(float x,float y,float _x,float _y,int _w,int _h)
	{
		// Both bounds are strict, so points on the rectangle's edges are outside.
		if(x>_x&&x<_x+_w)
			if(y>_y&&y<_y+_h)
				return true;
		return false;
	}
	
	public static boolean CheckTwoRect(int ag_x,int ag_y,int ag_w,int ag_h,int obj_x,int obj_y,int obj_w,int obj_h)
	{
		if(ag_w==0||ag_h==0||obj_w==0||obj_h==0)
			return false;
		// The test compares the distance between centres on each axis with half the summed sizes,
		// using integer division. For boxes 10 wide at x 0 and 8 the gap is 8 < 10, so they
		// overlap; at x 10 the gap is 10, which is not < 10, so they don't.
		if(Math.abs(ag_w/2+ag_x-(obj_w/2+obj_x))
			<Math.abs((ag_w+obj_w)/2))
			if(Math.abs(ag_h/2+ag_y-(obj_h/2+obj_y))
			<Math.abs((ag_h+obj_h)/2))
				return true;
		return false;
	}
}
