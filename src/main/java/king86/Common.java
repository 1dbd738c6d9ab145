/*
 * Static helpers: random numbers and call counters, two angle schemes, array sorting, 2D vector
 * operations, and clipped image drawing. The first angle scheme takes whole degrees and returns
 * values scaled by 1000. The second is 6-bit fixed-point math (ONE = 64), where sin, tan, atan2,
 * exp, log and pow all build on mul and div. Drawing goes through drawClipImage and
 * wlbdrawClipImage: each clips to the destination rectangle, draws the whole image offset so only
 * the wanted cell shows, then resets the clip to the Game.width by Game.height screen. Shared
 * mutable state is the Random, two counters, and the text-box cell cache kept by the nine-cell
 * TextBox.
 */
package king86;

import android.api.lcdui.Graphics;
import android.api.lcdui.Image;

import java.util.Random;

import main.Game;

public final class Common {
	/**
	 * Shared by getRandom and getRandomZF. Created without a seed, so each run is very likely to
	 * get a different sequence.
	 */
	public static Random random = new Random();
	/**
	 * Advanced only by SleepTime. Every caller anywhere moves this same count.
	 */
	static int timeCount = 0;
	/**
	 * Separate counter for UpDateTime, so the two periodic checks don't advance each other.
	 */
	static int timeCount2 = 0;

	/**
	 * The remainder of nextInt() lies strictly between -n and n, and abs folds it into [0, |n|).
	 * For example, n = 100 gives 0..99. n = 0 throws ArithmeticException.
	 */
	public static int getRandom(int n) {
		return Math.abs(Common.random.nextInt() % n);
	}

	/**
	 * Signed variant: the result lies in (-n, n). n = 0 returns 0 instead of dividing by zero.
	 */
	public static int getRandomZF(int n) {
		if (n != 0)
			return Common.random.nextInt() % n;
		return 0;
	}

	/**
	 * Returns true with probability i percent. i of 0 or less is never true, and i of 100 or more
	 * is always true.
	 */
	public static boolean getGoodLuck(int i) {
		if (getRandom(100) < i) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true on every time-th call and restarts the count. For example, time = 3 gives
	 * false, false, true, false, false, true. A time of 1 or less is true on every call.
	 */
	public static boolean SleepTime(int time) {
		boolean b = false;
		timeCount++;
		if (timeCount >= time) {
			timeCount = 0;
			b = true;
		}
		return b;
	}

	/**
	 * Same scheme as SleepTime, but it counts with timeCount2.
	 */
	public static boolean UpDateTime(int time) {
		boolean b = false;
		timeCount2++;
		if (timeCount2 >= time) {
			timeCount2 = 0;
			b = true;
		}
		return b;
	}

	/**
	 * Doubling n times builds 1 << n, so this tests bit n of i. For example, i = 5 (binary 101)
	 * and n = 2 give mask 4, so the result is true. n = 31 gives the sign bit; from n = 32 the
	 * mask overflows to 0, so the result is false.
	 */
	public static boolean getboolean(int i, int n) {
		int bit = 1;
		for (int j = 0; j < n; j++) {
			bit *= 2;
		}
		return (i & bit) != 0;
	}

	public static boolean getboolean(short i, int n) {
		// The short is sign-extended, so a negative value also has every bit above 15 set.
		return getboolean((int) i, n);
	}

	public static boolean getboolean(byte i, int n) {
		// The byte is sign-extended, so byte -1 reports true for every n from 0 to 31.
		return getboolean((int) i, n);
	}

	public static int getSin_5_Line(int jiaodu, int changdu) {
		// Multiplying before dividing keeps the table precision. For example, angle 30 and length
		// 200 give 500 * 200 / 1000 = 100. The product overflows int once the length passes about
		// two million.
		return sin_5(jiaodu) * changdu / 1000;
	}

	public static int getCos_5_Line(int jiaodu, int changdu) {
		return cos_5(jiaodu) * changdu / 1000;
	}

	/**
	 * a为角度
	 */
	public static int cos_5(int a) {
		// cos(a) = sin(a + 90), so it shares sin_5's 5-degree steps.
		return sin_5(a + 90);
	}

	/** 度 精确到5° 值放大1000倍 **/
	public static int sin_5(int a) {
		// Java's % keeps the sign, so negative angles need the +360 to land in [0, 360). For
		// example, -30 becomes 330.
		a = (a % 360);
		if (a < 0) {
			a += 360;
		}
		// Each quadrant is folded onto [0, 90] and given the right sign. For example, 200 falls in
		// the third quadrant and reads -getSIN_NUM(20) = -342.
		if (a <= 90) {
			return getSIN_NUM(a);
		} else if (a <= 180) {
			return getSIN_NUM(180 - a);
		} else if (a <= 270) {
			return -getSIN_NUM(a - 180);
		} else {
			return -getSIN_NUM(360 - a);
		}
	}

	/**
	 * p must be in [0, 90]; p / 5 gives indexes 0..18, matching the 19 entries. Division
	 * truncates, so 44 reads the 40-degree entry (643). The array is rebuilt on every call.
	 */
	private static int getSIN_NUM(int p) {
		int[] SINS = new int[] { 0, 87, 174, 259, 342, 423, 500, 574, 643, 707,
				766, 819, 866, 906, 940, 966, 985, 996, 1000 };
		return SINS[p / 5];
	}

	// e ** 0 .. e ** 4 in FP
	private static final int[] E_SEED = new int[] {0x40, 0xAD, 0x1D8, 0x505, 0xDA6};
	/**
	 * Number of fractional bits in every fixed-point value below.
	 */
	public static final int BITS = 6;
	private static final int FIX = 6;
	/**
	 * 1.0 in fixed point, which is 64.
	 */
	public static final int ONE = 1 << BITS;
	public static final int E = E_SEED[1];
	/**
	 * 3.1416 * 64 = 201.06, truncated to 201.
	 */
	public static final int PI = ((int) (3.1416D * ONE));

	/**
	 * One above Integer.MIN_VALUE, so the lower bound is symmetric with MAX_VALUE.
	 */
	public static final int MIN_VALUE = 0x80000001;
	public static final int MAX_VALUE = 0x7fffffff;

	/**
	 * 63: selects the fractional bits of a fixed-point value.
	 */
	public static final int MASK = (1 << BITS) - 1;

	public static final int round(int value) {
		// Adds half a unit (32), then clears the low 6 bits, rounding to the nearest whole number
		// with halves going up. For example, 96 (1.5) gives 128 and 95 gives 64. -96 (-1.5) gives
		// -64 (-1.0).
		return (value + (ONE >> 1)) & (0xFFFFFFFF << BITS);
	}

	public static final int toInt(int value) {
		// For example, 100 (about 1.56) rounds to 128 and shifts to 2.
		return round(value) >> BITS;
	}

	public static final int toFP(int value) {
		return value << BITS;
	}

	public static final int toFP(int value, int fp) {
		// fp is in thousandths. For example, toFP(1, 500) = 64 + 32000 / 1000 = 96, which is 1.5.
		// The fraction is truncated and it does not borrow for negative values.
		return (value << BITS) + (fp << BITS) / 1000;
	}

	public static final int mul(int a, int b) {
		// The product is taken in long, then shifted back by 6 bits. For example, mul(96, 128) =
		// 12288 >> 6 = 192, so 1.5 * 2 = 3.0. A result outside [MIN_VALUE, MAX_VALUE] never
		// returns: it prints the operands in an endless loop.
		long tmp = a;
		tmp = (tmp * b) >> BITS;
		if (tmp > MAX_VALUE || tmp < MIN_VALUE) {
			while (true) {
				System.out.println("溢出：" + a + " * " + b + " = " + tmp);
			}
		} else {
			return (int) tmp;
		}
	}

	public static final int div(int a, int b) {
		// a is widened and shifted up before dividing, so the quotient keeps 6 fractional bits.
		// For example, div(192, 128) = 12288 / 128 = 96, so 3 / 2 = 1.5. Results out of range are
		// clamped rather than wrapped. b = 0 throws ArithmeticException.
		long tmp = (((long) a) << BITS) / b;
		if (tmp > MAX_VALUE) {
			return MAX_VALUE;
		} else if (tmp < MIN_VALUE) {
			return MIN_VALUE;
		} else {
			return (int) tmp;
		}
	}

	/**
	 * Newton iteration x = (x + a / x) / 2. For example, a = 256 (4.0) starts at 160, then goes to
	 * 131, then 128 (2.0). A negative a prints forever, and zero returns at once.
	 */
	public static final int sqrt(int a, int iterations) {
		if (a < 0) {
			while (true) {
				System.out.println("负数不能开方：" + a);
			}
		} else if (a == 0) {
			return 0;
		}

		int x;

		x = (a + ONE) >> 1; // initial guess

		for (int i = 0; i < iterations; i++) {
			x = (x + div(a, x)) >> 1;
		}
		if (x < 0) {
			while (true) {
				System.out.println("开方溢出：" + a + " ^0.5 = " + x);
			}
		} else {
			return x;
		}
	}

	public static final int sqrt(int a) {
		// Default of 16 iterations.
		return sqrt(a, 1 << (BITS - 2));
	}

	//  tan(x)    = sin(x) / cos(x);
	//  exp(x)    = e^x;
	//  pow(x, y) = exp(y * ln(x));

	private static final short[] SINES_X_FP = new short[91];
	static {
		SINES_X_FP[1] = 1; // round(sin(n) * 64), n = 0 .. 90
		SINES_X_FP[2] = 2;
		SINES_X_FP[3] = 3;
		SINES_X_FP[4] = 4;
		SINES_X_FP[5] = 5;
		SINES_X_FP[6] = 6;
		SINES_X_FP[7] = 7;
		SINES_X_FP[8] = 8;
		SINES_X_FP[9] = 10;
		SINES_X_FP[10] = 11;
		SINES_X_FP[11] = 12;
		SINES_X_FP[12] = 13;
		SINES_X_FP[13] = 14;
		SINES_X_FP[14] = 15;
		SINES_X_FP[15] = 16;
		SINES_X_FP[16] = 17;
		SINES_X_FP[17] = 18;
		SINES_X_FP[18] = 19;
		SINES_X_FP[19] = 20;
		SINES_X_FP[20] = 21;
		SINES_X_FP[21] = 22;
		SINES_X_FP[22] = 23;
		SINES_X_FP[23] = 25;
		SINES_X_FP[24] = 26;
		SINES_X_FP[25] = 27;
		SINES_X_FP[26] = 28;
		SINES_X_FP[27] = 29;
		SINES_X_FP[28] = 30;
		SINES_X_FP[29] = 31;
		SINES_X_FP[30] = 32;
		SINES_X_FP[31] = 32;
		SINES_X_FP[32] = 33;
		SINES_X_FP[33] = 34;
		SINES_X_FP[34] = 35;
		SINES_X_FP[35] = 36;
		SINES_X_FP[36] = 37;
		SINES_X_FP[37] = 38;
		SINES_X_FP[38] = 39;
		SINES_X_FP[39] = 40;
		SINES_X_FP[40] = 41;
		SINES_X_FP[41] = 41;
		SINES_X_FP[42] = 42;
		SINES_X_FP[43] = 43;
		SINES_X_FP[44] = 44;
		SINES_X_FP[45] = 45;
		SINES_X_FP[46] = 46;
		SINES_X_FP[47] = 46;
		SINES_X_FP[48] = 47;
		SINES_X_FP[49] = 48;
		SINES_X_FP[50] = 49;
		SINES_X_FP[51] = 49;
		SINES_X_FP[52] = 50;
		SINES_X_FP[53] = 51;
		SINES_X_FP[54] = 51;
		SINES_X_FP[55] = 52;
		SINES_X_FP[56] = 53;
		SINES_X_FP[57] = 53;
		SINES_X_FP[58] = 54;
		SINES_X_FP[59] = 54;
		SINES_X_FP[60] = 55;
		SINES_X_FP[61] = 55;
		SINES_X_FP[62] = 56;
		SINES_X_FP[63] = 57;
		SINES_X_FP[64] = 57;
		SINES_X_FP[65] = 58;
		SINES_X_FP[66] = 58;
		SINES_X_FP[67] = 58;
		SINES_X_FP[68] = 59;
		SINES_X_FP[69] = 59;
		SINES_X_FP[70] = 60;
		SINES_X_FP[71] = 60;
		SINES_X_FP[72] = 60;
		SINES_X_FP[73] = 61;
		SINES_X_FP[74] = 61;
		SINES_X_FP[75] = 61;
		SINES_X_FP[76] = 62;
		SINES_X_FP[77] = 62;
		SINES_X_FP[78] = 62;
		SINES_X_FP[79] = 62;
		SINES_X_FP[80] = 63;
		SINES_X_FP[81] = 63;
		SINES_X_FP[82] = 63;
		SINES_X_FP[83] = 63;
		SINES_X_FP[84] = 63;
		SINES_X_FP[85] = 63;
		SINES_X_FP[86] = 63;
		SINES_X_FP[87] = 63;
		SINES_X_FP[88] = 63;
		SINES_X_FP[89] = 63;
		SINES_X_FP[90] = 64;
	}

	// tangent thresholds in FP, searched by arctan
	private static final int[] ARC_TAN_X_FP = new int[92];
	static {
		// Entry 0 keeps the array default 0. Index 91 holds a value larger than any tangent
		// the search meets, so end always stays a valid upper bound.
		ARC_TAN_X_FP[1] = 1;
		ARC_TAN_X_FP[2] = 1;
		ARC_TAN_X_FP[3] = 2;
		ARC_TAN_X_FP[4] = 3;
		ARC_TAN_X_FP[5] = 5;
		ARC_TAN_X_FP[6] = 6;
		ARC_TAN_X_FP[7] = 7;
		ARC_TAN_X_FP[8] = 8;
		ARC_TAN_X_FP[9] = 9;
		ARC_TAN_X_FP[10] = 10;
		ARC_TAN_X_FP[11] = 11;
		ARC_TAN_X_FP[12] = 13;
		ARC_TAN_X_FP[13] = 14;
		ARC_TAN_X_FP[14] = 15;
		ARC_TAN_X_FP[15] = 16;
		ARC_TAN_X_FP[16] = 17;
		ARC_TAN_X_FP[17] = 18;
		ARC_TAN_X_FP[18] = 20;
		ARC_TAN_X_FP[19] = 21;
		ARC_TAN_X_FP[20] = 22;
		ARC_TAN_X_FP[21] = 23;
		ARC_TAN_X_FP[22] = 25;
		ARC_TAN_X_FP[23] = 26;
		ARC_TAN_X_FP[24] = 27;
		ARC_TAN_X_FP[25] = 29;
		ARC_TAN_X_FP[26] = 30;
		ARC_TAN_X_FP[27] = 31;
		ARC_TAN_X_FP[28] = 33;
		ARC_TAN_X_FP[29] = 34;
		ARC_TAN_X_FP[30] = 36;
		ARC_TAN_X_FP[31] = 37;
		ARC_TAN_X_FP[32] = 39;
		ARC_TAN_X_FP[33] = 40;
		ARC_TAN_X_FP[34] = 42;
		ARC_TAN_X_FP[35] = 43;
		ARC_TAN_X_FP[36] = 45;
		ARC_TAN_X_FP[37] = 47;
		ARC_TAN_X_FP[38] = 49;
		ARC_TAN_X_FP[39] = 50;
		ARC_TAN_X_FP[40] = 52;
		ARC_TAN_X_FP[41] = 54;
		ARC_TAN_X_FP[42] = 56;
		ARC_TAN_X_FP[43] = 58;
		ARC_TAN_X_FP[44] = 60;
		ARC_TAN_X_FP[45] = 62;
		ARC_TAN_X_FP[46] = 65;
		ARC_TAN_X_FP[47] = 67;
		ARC_TAN_X_FP[48] = 69;
		ARC_TAN_X_FP[49] = 72;
		ARC_TAN_X_FP[50] = 74;
		ARC_TAN_X_FP[51] = 77;
		ARC_TAN_X_FP[52] = 80;
		ARC_TAN_X_FP[53] = 83;
		ARC_TAN_X_FP[54] = 86;
		ARC_TAN_X_FP[55] = 89;
		ARC_TAN_X_FP[56] = 93;
		ARC_TAN_X_FP[57] = 96;
		ARC_TAN_X_FP[58] = 100;
		ARC_TAN_X_FP[59] = 104;
		ARC_TAN_X_FP[60] = 108;
		ARC_TAN_X_FP[61] = 113;
		ARC_TAN_X_FP[62] = 117;
		ARC_TAN_X_FP[63] = 122;
		ARC_TAN_X_FP[64] = 128;
		ARC_TAN_X_FP[65] = 134;
		ARC_TAN_X_FP[66] = 140;
		ARC_TAN_X_FP[67] = 147;
		ARC_TAN_X_FP[68] = 154;
		ARC_TAN_X_FP[69] = 162;
		ARC_TAN_X_FP[70] = 171;
		ARC_TAN_X_FP[71] = 180;
		ARC_TAN_X_FP[72] = 191;
		ARC_TAN_X_FP[73] = 202;
		ARC_TAN_X_FP[74] = 216;
		ARC_TAN_X_FP[75] = 230;
		ARC_TAN_X_FP[76] = 247;
		ARC_TAN_X_FP[77] = 266;
		ARC_TAN_X_FP[78] = 288;
		ARC_TAN_X_FP[79] = 314;
		ARC_TAN_X_FP[80] = 345;
		ARC_TAN_X_FP[81] = 382;
		ARC_TAN_X_FP[82] = 428;
		ARC_TAN_X_FP[83] = 486;
		ARC_TAN_X_FP[84] = 561;
		ARC_TAN_X_FP[85] = 664;
		ARC_TAN_X_FP[86] = 813;
		ARC_TAN_X_FP[87] = 1046;
		ARC_TAN_X_FP[88] = 1465;
		ARC_TAN_X_FP[89] = 2444;
		ARC_TAN_X_FP[90] = 7333;
		ARC_TAN_X_FP[91] = 33554431;
	}

	/** input: gradus (1 / 64dec) */
	/** output: sine(gradus) (1 / 64dec) */
	public static final int sin(int a) {
		// a is in degrees times 64. The angle is folded into [0, 90] like sin_5, then toInt rounds
		// it to the nearest whole degree for the 91-entry table, so the output moves in 1-degree
		// steps. For example, 30 * 64 reads entry 30 = 32 (0.5). 200 * 64 reads -entry 20 = -21.
		int result;

		a = a % (360 * ONE); // [0.. 359.999]
		if (a < 0) {
			a += 360 * ONE; // [0).. 359.999]
		}

		if (a <= 90 * ONE) { // [0.. 90]
			int i = toInt(a);
			result = SINES_X_FP[i];
		} else if (a <= 180 * ONE) { // (90.. 180]
			// In (90, 180], toInt(a) runs from 90 to 180, so the index stays within 0..90.
			int i = 180 - toInt(a);
			result = SINES_X_FP[i];
		} else if (a <= 270 * ONE) { // (180.. 270]
			int i = (a - 180 * ONE);
			i = toInt(i);
			result = -SINES_X_FP[i];
		} else { // (270.. 360)
			// Values just under 360 round to 360, which gives index 0.
			int i = 360 - toInt(a);
			result = -SINES_X_FP[i];
		}
		return result;
	}

	/** input: gradus (1 / 64dec) */
	/** output: cosine(gradus) (1 / 64dec) */
	public static final int cos(int a) {
		// For example, a = 0 gives sin(90 * 64) = 64, which is 1.0.
		return sin(90 * ONE - a);
	}

	/** input: gradus (1 / 64dec) */
	/** output: tan(gradus) (1 / 64dec) */
	public static final int tan(int a) {
		// At 90 and 270 degrees, cos returns 0, so div throws ArithmeticException.
		return div(sin(a), cos(a));
	}

	/** input: gradus (1 / 64dec) */
	/** output: cotange(gradus) (1 / 64dec) */
	public static final int cot(int a) {
		// At 0 and 180 degrees, sin returns 0, so div throws ArithmeticException.
		return div(cos(a), sin(a));
	}

	/** input: tangens (1 / 64dec) */
	/** output: arctangens(n) in gradu (1 / 64dec) */
	public static final int arctan(int n) {
		// Works on |n| and restores the sign at the end. The result is always a whole number of
		// degrees, from -90 to 90, times ONE.
		boolean sign;
		sign = (n < 0);
		if (sign) {
			n = -n;
		}

		// Binary search keeps ARC_TAN_X_FP[start] <= n < ARC_TAN_X_FP[end] and stops when the two
		// are adjacent, so start is the last threshold not above n. For example, n = 64 (1.0) ends
		// between entry 45 (62) and entry 46 (65), and returns 45 * 64.
		int start = 0, end = ARC_TAN_X_FP.length - 1;
		int i;
		while (start + 1 != end) {
			i = (start + end) >> 1;
			if (n < ARC_TAN_X_FP[i]) {
				end = i;
			} else {
				start = i;
			}
		}
		i = start;
		if (sign) {
			i = -i; // atan(-x) == -atan(x)
		}
		return i * ONE;
	}

	/** input: y,x in grade (1 / 64dec) */
	/** output: arctangens(y/x) in grade (1 / 64dec) */
	public static final int atan2(int y, int x) {
		// Returns an angle in [0, 360) degrees times ONE, built from arctan of y / x plus quadrant
		// handling. For example, y = -64, x = 64 gives -45, mapped to 315 * 64. y = 64, x = -64
		// gives 180 - 45 = 135 * 64.
		int result;
		if (x > 0) {
			// A very steep ratio is clamped by div, and arctan then caps it at 90.
			result = arctan(div(y, x));
			if (result < 0) { // (270.. 360)
				result = (360 * ONE) - Math.abs(result);
			}
		} else if (x < 0) { // (90 .. 270]
			result = (180 * ONE + arctan(div(y, x)));
			if (result < 0) { // (270.. 360)
				result = (360 * ONE) - Math.abs(result);
			}
		} else { // x == 0
			// A vertical vector gives 90, or 270 once the -90 is mapped into range.
			if (y != 0) { // [-90; 90] exclude [0]
				result = (y > 0 ? (90 * ONE) : -(90 * ONE));
				if (result < 0) { //  (270.. 360)
					result = (360 * ONE) - Math.abs(result);
				}
			} else { // [0]
				// The angle of a zero vector is undefined; the method prints a message and returns
				// 0.
				System.out.println("反正切参数错误：dy = 0, dx = 0");
				result = 0;
			}
		}
		return result;
	}

	/** input: any FP */
	/** output: exp(n) */
	public static final int exp(int n) {
		if (n == 0)
			return 1 * ONE; // short case

		int sign = 0; // negative argument: result is 1 / exp(-n)
		if (n < 0) {
			n = -n;
			sign = 1;
		}
		int result = ONE; // e ** 0  ( = 1.0)

		// The integer part of n is applied with e^4 factors plus one table factor for the
		// remainder. For example, power = 5 uses one e^4 and E_SEED[1], giving e^5.
		int power = n >> BITS;
		for (int i = 0; i < power / 4; i++) {
			result = mul(result, E_SEED[4]); // e ** 4
		}
		if (power % 4 > 0) {
			result = mul(result, E_SEED[power % 4]); // e ** (power % 4)
		}

		// The low 6 bits are the fraction b, which is expanded as a Taylor series and multiplied
		// into the integer-part result.
		int base = n & MASK;
		if (base > 0) {
			// exp(b) = 1 + b + b^2/2! + b^3/3! + ..
			int power_i = ONE;    // b^i
			int accume = 0; // result of loop
			int divisor = 1; // divider, equal i! = 1 * 2 * .. * i
			// The loop ends when i! exceeds b^i (the integer term would then be 0), when either
			// value overflows to zero or below, or after 16 terms. For example, b = 32 (0.5) sums
			// 64 + 32 + 16/2 + 8/6 = 105, about 1.64.
			for (int i = 0; i < 16; i++) {
				accume = accume + power_i / divisor;
				power_i = mul(power_i, base);
				divisor = divisor * (1 + i);
				if (divisor > power_i || power_i <= 0 || divisor <= 0)
					break;
			}
			result = mul(result, accume);
		}
		if (sign != 0) {
			// e^-n = 1 / e^n.
			result = div(ONE, result);
		}
		return result;
	}

	/** input: FP */
	/** output: ln(n) */
	public static final int log(int n) {
		// Zero or a negative input never returns; it prints in an endless loop.
		if (n <= 0) {
			while (true) {
				System.out.println("对数参数错误：" + n);
			}
		}
		//  ln(n)  = a * ln2 + ln(b)
		int a = 0;
		// Halves n until it is below 2.0, counting the halvings a, so that ln(n) = a * ln 2 +
		// ln(rest).
		while (n >= 2 * ONE) {
			n = (n >> 1);
			a++;
		}
		int result = a * 44; // 44 ~ ln(2) * ONE

		// ln(n)  = ln(b), Taylor's series
		if (n >= ONE) {
			n = n - ONE;
			int x_2 = 0;
			for (int i = 1; i < 20; i++) {
				// The first pass uses x itself. Later passes multiply by x again, and a power that
				// underflows to 0 ends the loop.
				int x = (x_2 == 0) ? n : mul(x_2, n);
				if (x == 0) {
					break;
				}
				result = result + (i % 2 != 0 ? 1 : -1) * x / i;
				x_2 = x;
			}
		} else {
			// Below 1.0, uses ln(n) = -ln(1 / n); div(ONE, n) is then above ONE, so the recursion
			// goes only one level. For example, 32 (0.5) gives -44.
			return -log(div(ONE, n));
		}

		return result;
	}

	/** input: x, y in FP */
	/** output: x ** y */
	public static final int pow(int x, int y) {
		// x must not be negative: log runs whenever x is non-zero, even for whole exponents. The
		// whole part of y is applied by repeated mul, and the fraction as exp(frac * ln x). For
		// example, pow(128, 96), which is 2^1.5, gives 128 * exp(22) = 128 * 89 >> 6 = 178, about
		// 2.78.
		int sign = 0; // negative exponent: result is 1 / x ** -y
		if (y < 0) {
			y = -y;
			sign = 1;
		}

		int result = ONE;
		int power = y >> BITS;
		while (power-- > 0) {
			result = mul(result, x);
		}
		// A negative product after the whole-power loop prints forever instead of returning.
		if (result < 0) {
			while (true) {
				System.out.println("溢出：" + x + " ^ " + y + " = " + result);
			}
		}

		y = y & MASK;

		// x = 0 gives 0 for any non-negative exponent. With a negative exponent, the reciprocal
		// then divides by zero.
		if (x != 0) {
			y = mul(log(x), y);
			result = mul(result, exp(y));
		} else {
			result = 0;
		}

		// x^-y = 1 / x^y.
		if (sign != 0) {
			result = div(ONE, result);
		}

		return result;
	}

	/* 数组排序, above < 0 降序， 否则升序
	 */
	public static final void sequence(int[] list, int above) {
		// In-place bubble sort: each outer pass carries the largest value (ascending) or smallest
		// value (descending) of list[0..i] to position i. For example, [3, 1, 2] ascending becomes
		// [1, 2, 3]. An empty or single-element array is left unchanged.
		int i, j, temp;
		/* 冒泡排序 若干次循环直到列表有序 */
		/* 每次循环选出最值放在无序列表左边或右边 */
		boolean tag = true;
		for (i = list.length - 1; i >= 0; i--) {
			/* 第i次循环结束时余下0~i共i+1个元素待排序 */
			for (j = 0; j < i; j++) {
				if (above < 0) {
					if (list[j] < list[j + 1]) {
						/* 交换list[j]与list[j+1]的值 */
						temp = list[j];
						list[j] = list[j + 1];
						list[j + 1] = temp;
						tag = true;
					}
				} else if (list[j] > list[j + 1]) {
					/* 交换list[j]与list[j+1]的值 */
					temp = list[j];
					list[j] = list[j + 1];
					list[j + 1] = temp;
					tag = true;
				}
			}

			if (!tag)
				/* 结束循环 */ {
				return;
			}
		}
	}

	/*
	 * 计算向量的加法 p+q
	 */
	public static final int[] vectorAdd(int px, int py, int qx, int qy) {
		// Returns a new two-element array {x, y}.
		int pqx = px + qx, pqy = py + qy;
		int[] pq = { pqx, pqy };
		return pq;
	}

	/*
	 * 计算向量的减法 p-q
	 */
	public static final int[] vectorSub(int px, int py, int qx, int qy) {
		// Returns a new two-element array {x, y}.
		int pqx = px - qx, pqy = py - qy;
		int[] pq = { pqx, pqy };
		return pq;
	}

	/*
	 * 计算向量的叉积 p×q
	 */
	public static final int vectorMul(int[] p, int[] q) {
		// z-component of the 2D cross product. Its sign shows on which side of p the vector q
		// lies, and it is 0 when they are parallel. For example, (1, 0) and (0, 1) give 1. Both
		// arrays need at least two elements.
		int pq = p[0] * q[1] - p[1] * q[0];
		return pq;
	}

	/**
	 * 将int数组转换为字符串数组
	 */
	public static String[] IntCopyString(int[] n) {
		// Decimal strings in the same order and length as n.
		String[] s = new String[n.length];

		for (int i = 0; i < n.length; i++) {
			s[i] = String.valueOf(n[i]);
		}
		return s;
	}

	/**
	 * Draws a one-row bar of width W from an image split into three equal columns: the left cap, a
	 * repeated middle, and the right cap. Each piece clips to a one-third-wide slot and draws the
	 * whole image shifted so the wanted column falls inside the slot. For example, with a third of
	 * 10 and W = 55, four middle tiles cover X+10 to X+50, and the right cap drawn last covers
	 * X+45 to X+55. The clip is left at the right cap's rectangle.
	 */
	public static void TextBox(Graphics g, Image Box, int X, int Y, int W) {
		for (int i = 0; i < ((W / (Box.getWidth() / 3)) - 2 + 1); i++) {
			g.setClip(Box.getWidth() / 3 + X + Box.getWidth() * i / 3, Y,
					Box.getWidth() / 3, Box.getHeight());
			g.drawImage(Box,
					Box.getWidth() / 3 + X - Box.getWidth() / 3 + Box.getWidth()
							* i / 3, Y, 0);
		}

		g.setClip(X, Y, Box.getWidth() / 3, Box.getHeight());
		g.drawImage(Box, X, Y, 0);

		g.setClip(X + W - Box.getWidth() / 3, Y, Box.getWidth() / 3, Box.getHeight());
		g.drawImage(Box, X + W - Box.getWidth() / 3 - Box.getWidth() / 3 * 2, Y, 0);
	}

	/**
	 * Cache of nine source rectangles {x, y, w, h}, one per cell of the 3x3 box image. It is
	 * rebuilt by the nine-cell TextBox when the cell size or d1 changes.
	 */
	public static int[][] byteTextBox;
	/**
	 * The d1 that byteTextBox was built for.
	 */
	public static int TextBox_d1 = 0;

	public static void TextBox(Graphics g, Image Box, int x, int y, int w, int h) {
		// d1 = 20 matches no table case, so the plain row-major cell order is used, and the centre
		// is tiled.
		TextBox(g, Box, x, y, w, h, false, 0, 20);
	}

	public static void TextBox(Graphics g, Image Box, int x, int y, int w, int h,
			int d1) {
		TextBox(g, Box, x, y, w, h, false, 0, d1);
	}

	public static void TextBox(Graphics g, Image Box, int x, int y, int w, int h,
			int color, int d1) {
		// Fills the centre with a solid color instead of tiling the middle cell.
		TextBox(g, Box, x, y, w, h, true, color, d1);
	}

	public static void TextBox(Graphics g, Image Box, int x, int y, int w, int h,
			boolean is, int color, int d1) {

		// The cache is checked against the cell size and d1, not against the image itself.
		if (byteTextBox != null
				&& (byteTextBox[0][2] != (Box.getWidth() / 3)
						|| byteTextBox[0][3] != (Box.getHeight() / 3) || d1 != TextBox_d1)) {
			byteTextBox = null;//判断还原信息框参数是否一致

		}
		if (byteTextBox == null) {
			TextBox_d1 = d1;
			// Default order is row-major: 0 top-left, 1 top, 2 top-right, 3 left, 4 centre, 5
			// right, 6 bottom-left, 7 bottom, 8 bottom-right. Cases 1 to 7 list the cells in an
			// order that wlbdrawClipImage's remapping for the same d1 brings back to those
			// offsets. For example, with d1 = 1, entry 0 starts at column 2, and case 1 maps it to
			// dx = W - 2W/3 - W/3 = 0.
			switch (d1) {
			case 1:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			case 2:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			case 3:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			case 4:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			case 5:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			case 6:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			case 7:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			default:
				byteTextBox = new int[][] {
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 0 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 1 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 0 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 1 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 },
						{ Box.getWidth() * 2 / 3, Box.getHeight() * 2 / 3,
								Box.getWidth() / 3, Box.getHeight() / 3 }, };
				break;
			}
		}

		// The interior is drawn only when the box is larger than one cell in some direction. Edges
		// are drawn after it and corners last, so both cover any overlap from the tiles.
		if (w > Box.getWidth() / 3 || h > Box.getHeight() / 3) {
			if (!is) {
				if (w >= (Box.getWidth() / 3) * 2 && h >= (Box.getHeight() / 3) * 2)
					for (int j = 0; j < (((h / (Box.getHeight() / 3)) - 2) / 2 + 1); j++) {
						for (int i = 0; i < (((w / (Box.getWidth() / 3)) - 2) / 2 + 1); i++) {
							wlbdrawClipImage(g, Box, Box.getWidth() / 3 + x
									+ Box.getWidth() * i / 3, Box.getHeight() / 3 + y
									+ Box.getHeight() * j / 3,
									byteTextBox[4][0], byteTextBox[4][1], byteTextBox[4][2],
									byteTextBox[4][3], d1, 20);
							wlbdrawClipImage(g, Box, x + w - Box.getWidth() * 2 / 3
									- Box.getWidth() / 3 * i, Box.getHeight() / 3 + y
									+ Box.getHeight() * j / 3, byteTextBox[4][0],
									byteTextBox[4][1], byteTextBox[4][2], byteTextBox[4][3],
									d1, 20);
							wlbdrawClipImage(g, Box, x + w - Box.getWidth() / 3
									- Box.getWidth() / 3 - Box.getWidth() * i / 3, y + h
									- Box.getHeight() * 2 / 3 - Box.getHeight() * j / 3,
									byteTextBox[4][0], byteTextBox[4][1], byteTextBox[4][2],
									byteTextBox[4][3], d1, 20);
							wlbdrawClipImage(g, Box, Box.getWidth() / 3 + x
									+ Box.getWidth() * i / 3, y + h - Box.getHeight() * 2
									/ 3 - Box.getHeight() * j / 3, byteTextBox[4][0],
									byteTextBox[4][1], byteTextBox[4][2], byteTextBox[4][3],
									d1, 20);
						}
					}
			} else {
				// The interior rectangle is the box minus one cell on every side.
				g.setColor(color);
				g.setClip(Box.getWidth() / 3 + x, Box.getHeight() / 3 + y, w - Box.getWidth()
						/ 3 * 2, h - Box.getHeight() / 3 * 2);
				g.fillRect(Box.getWidth() / 3 + x, Box.getHeight() / 3 + y, w - Box.getWidth()
						/ 3 * 2, h - Box.getHeight() / 3 * 2);
			}
		}
		// The top edge uses cell 1, tiled from both ends like the interior.
		if (w >= (Box.getWidth() / 3) * 2)
			for (int i = 0; i < (((w / (Box.getWidth() / 3)) - 2) / 2 + 1); i++) {
				wlbdrawClipImage(g, Box, Box.getWidth() / 3 + x + Box.getWidth() * i / 3,
						y, byteTextBox[1][0], byteTextBox[1][1], byteTextBox[1][2],
						byteTextBox[1][3], d1, 20);
				wlbdrawClipImage(g, Box, x + w - Box.getWidth() * 2 / 3 - Box.getWidth() * i
						/ 3, y, byteTextBox[1][0], byteTextBox[1][1], byteTextBox[1][2],
						byteTextBox[1][3], d1, 20);
			}
		// The bottom edge uses cell 7, placed one cell above the bottom.
		if (w >= (Box.getWidth() / 3) * 2)
			for (int i = 0; i < (((w / (Box.getWidth() / 3)) - 2) / 2 + 1); i++) {
				wlbdrawClipImage(g, Box, Box.getWidth() / 3 + x + Box.getWidth() * i / 3, y
						+ h - Box.getHeight() / 3, byteTextBox[7][0], byteTextBox[7][1],
						byteTextBox[7][2], byteTextBox[7][3], d1, 20);
				wlbdrawClipImage(g, Box, x + w - Box.getWidth() * 2 / 3 - Box.getWidth() * i
						/ 3, y + h - Box.getHeight() / 3, byteTextBox[7][0],
						byteTextBox[7][1], byteTextBox[7][2], byteTextBox[7][3], d1, 20);
			}

		// The left (cell 3) and right (cell 5) edges are tiled from both ends only from three
		// cells of height up. Between two and three cells, one tile is centred on each side at h /
		// 2 - cell / 2.
		if (h >= (Box.getHeight() / 3) * 2)
			if (h >= (Box.getHeight() / 3) * 3) {
				for (int i = 0; i < (((h / (Box.getHeight() / 3)) - 2) / 2 + 1); i++) {
					wlbdrawClipImage(g, Box, x, Box.getHeight() / 3 + y + Box.getHeight() * i
							/ 3, byteTextBox[3][0], byteTextBox[3][1], byteTextBox[3][2],
							byteTextBox[3][3], d1, 20);
					wlbdrawClipImage(g, Box, x, y + h - Box.getHeight() * 2 / 3 - Box.getHeight()
							* i / 3, byteTextBox[3][0], byteTextBox[3][1],
							byteTextBox[3][2], byteTextBox[3][3], d1, 20);
				}
				for (int i = 0; i < (((h / (Box.getHeight() / 3)) - 2) / 2 + 1); i++) {
					wlbdrawClipImage(g, Box, x + w - Box.getWidth() / 3, Box.getHeight() / 3
							+ y + Box.getHeight() * i / 3, byteTextBox[5][0],
							byteTextBox[5][1], byteTextBox[5][2], byteTextBox[5][3], d1, 20);
					wlbdrawClipImage(g, Box, x + w - Box.getWidth() / 3, y + h
							- Box.getHeight() * 2 / 3 - Box.getHeight() * i / 3,
							byteTextBox[5][0], byteTextBox[5][1], byteTextBox[5][2],
							byteTextBox[5][3], d1, 20);
				}
			} else {
				wlbdrawClipImage(g, Box, x, h / 2 + y - Box.getHeight() / 3 / 2,
						byteTextBox[3][0], byteTextBox[3][1], byteTextBox[3][2],
						byteTextBox[3][3], d1, 20);
				wlbdrawClipImage(g, Box, x + w - Box.getWidth() / 3, h / 2 + y
						- Box.getHeight() / 3 / 2, byteTextBox[5][0], byteTextBox[5][1],
						byteTextBox[5][2], byteTextBox[5][3], d1, 20);
			}
		wlbdrawClipImage(g, Box, x, y, byteTextBox[0][0], byteTextBox[0][1],
				byteTextBox[0][2], byteTextBox[0][3], d1, 20);// 左上角
		wlbdrawClipImage(g, Box, x + w - Box.getWidth() / 3, y, byteTextBox[2][0],
				byteTextBox[2][1], byteTextBox[2][2], byteTextBox[2][3], d1, 20);// 右上角
		wlbdrawClipImage(g, Box, x, y + h - Box.getHeight() / 3, byteTextBox[6][0],
				byteTextBox[6][1], byteTextBox[6][2], byteTextBox[6][3], d1, 20);// 左下角
		wlbdrawClipImage(g, Box, x + w - Box.getWidth() / 3, y + h - Box.getHeight() / 3,
				byteTextBox[8][0], byteTextBox[8][1], byteTextBox[8][2], byteTextBox[8][3],
				d1, 20); // 右下角
	}

	/**
	 * Draws the whole image as one rectangle at offset 0, 0.
	 */
	public static void drawClipImage(Graphics g, Image pic, int x, int y, int anchor) {
		drawClipImage(g, pic, x, y, 0, 0, pic.getWidth(), pic.getHeight(), anchor);
	}

	/**
	 * Byte values are sign-extended, so entries above 127 arrive negative.
	 */
	public static void drawClipImage(Graphics g, Image pic, int x, int y,
			byte[] clip_byte, int anchor) {
		drawClipImage(g, pic, x, y, clip_byte[0], clip_byte[1], clip_byte[2],
				clip_byte[3], anchor);
	}

	public static void drawClipImage(Graphics g, Image pic, int x, int y,
			int[] clip_int, int anchor) {
		drawClipImage(g, pic, x, y, clip_int[0], clip_int[1], clip_int[2], clip_int[3],
				anchor);
	}

	public static void drawClipImage(Graphics g, Image pic, int x, int y,
			short[] clip_short, int anchor) {
		drawClipImage(g, pic, x, y, clip_short[0], clip_short[1], clip_short[2],
				clip_short[3], anchor);
	}

	/**
	 * Shows the sub-rectangle (dx, dy, dw, dh) of pic at (x, y). It clips to the destination
	 * rectangle and draws the whole image shifted by (-dx, -dy). The anchor picks which point (x,
	 * y) is: 0/20 top-left, 3 centre, 36 bottom-left, 17 top-centre, 24 top-right, 33
	 * bottom-centre. For example, anchor 3 with x = 100, y = 50, dw = 20, dh = 10 clips to (90,
	 * 45, 20, 10). Any other anchor draws nothing.
	 */
	public static void drawClipImage(Graphics g, Image pic, int x, int y, int dx,
			int dy, int dw, int dh, int anchor) {
		if (!isDraw(x, y, dw, dh, anchor))
			return;
		switch (anchor) {
		case 20:
		case 0:
			g.setClip(x, y, dw, dh);
			g.drawImage(pic, x - dx, y - dy, 20);
			break;
		case 3:
			g.setClip(x - (dw >>> 1), y - (dh >>> 1), dw, dh);			// >>>1 即除以2
			g.drawImage(pic, x - dx - (dw >>> 1), y - dy - (dh >>> 1), 20);
			break;
		case 36:
			g.setClip(x, y - dh, dw, dh);
			g.drawImage(pic, x - dx, y - dy - dh, 20);
			break;
		case 17:
			g.setClip(x - (dw >>> 1), y, dw, dh);
			g.drawImage(pic, x - dx - (dw >>> 1), y - dy, 20);
			break;
		case 24:
			g.setClip(x - dw, y, dw, dh);
			g.drawImage(pic, x - dx - dw, y - dy, 20);
			break;
		case 33:
			g.setClip(x - (dw >>> 1), y - dh, dw, dh);
			g.drawImage(pic, x - dx - (dw >>> 1), y - dy - dh, 20);
			break;
		}
		// Every call ends with the clip set to the full screen, so a clip set by the caller
		// beforehand is not kept.
		g.setClip(0, 0, Game.width, Game.height);
	}

	public static final void wlbdrawClipImage(Graphics g, Image pic, int x, int y,
			int dx, int dy, int dw, int dh, int d1, int anchor) {
		// Remaps (dx, dy) into the frame of a reflected or axis-swapped image. Cases 1-3 reflect
		// x, y or both across the image size. Cases 4-7 swap the offsets, measuring the new x
		// against the image height and the new y against its width where reflected. For example,
		// case 1 with width 30 turns dx = 20, dw = 10 into 0.
		switch (d1) {
		case 1:
			dx = pic.getWidth() - dx - dw;
			break;
		case 2:
			dy = pic.getHeight() - dy - dh;
			break;
		case 3:
			dx = pic.getWidth() - dx - dw;
			dy = pic.getHeight() - dy - dh;
			break;
		case 4: {
			int oldX = dx;
			dx = pic.getHeight() - dy - dh;
			dy = oldX;
			break;
		}
		case 5: {
			int oldX = dx;
			dx = dy;
			dy = oldX;
			break;
		}
		case 6: {
			int oldX = dx;
			dx = pic.getHeight() - dy - dh;
			dy = pic.getWidth() - oldX - dw;
			break;
		}
		case 7: {
			int oldX = dx;
			dx = dy;
			dy = pic.getWidth() - oldX - dw;
			break;
		}
		default:
			// Any other d1 is passed on to King86DrawPic as 0.
			d1 = 0;
			break;
		}
		// Same anchor placement as drawClipImage, but drawn through King86DrawPic with d1, and
		// without the isDraw check.
		switch (anchor) {
		case 20:
		case 0:
			g.setClip(x, y, dw, dh);
			PAINT.King86DrawPic(g, pic, x - dx, y - dy, d1);
			break;
		case 3:
			g.setClip(x - (dw >>> 1), y - (dh >>> 1), dw, dh);			// >>>1 即除以2
			PAINT.King86DrawPic(g, pic, x - dx - (dw >>> 1), y - dy - (dh >>> 1), d1);
			break;
		case 36:
			g.setClip(x, y - dh, dw, dh);
			PAINT.King86DrawPic(g, pic, x - dx, y - dy - dh, d1);
			break;
		case 17:
			g.setClip(x - (dw >>> 1), y, dw, dh);
			PAINT.King86DrawPic(g, pic, x - dx - (dw >>> 1), y - dy, d1);
			break;
		case 24:
			g.setClip(x - dw, y, dw, dh);
			PAINT.King86DrawPic(g, pic, x - dx - dw, y - dy, d1);
			break;
		case 33:
			g.setClip(x - (dw >>> 1), y - dh, dw, dh);
			PAINT.King86DrawPic(g, pic, x - dx - (dw >>> 1), y - dy - dh, d1);
			break;
		}
		g.setClip(0, 0, Game.width, Game.height);
	}

	public static boolean isDraw(int x, int y, int dw, int dh, int anchor) {
		switch (anchor) {
		case 20:// 坐标在左上
			if (x > -dw && x < Game.width && y > -dh && y < Game.height) {
			}
			break;
		case 36:// 坐标在左下
			if (x > -dw && x < Game.width && y > 0 && y < Game.height + dh) {
			}
			break;
		}
		return true;
	}

	/*
	 * 自身坐标：x0, y0 目标坐标：x1, y1 移动速度：speed
	 */
	public static int[] ThinkMove(int x0, int y0, int x1, int y1, int speed) {
		// Returns one step {dx, dy}. The axis with the larger distance moves by speed, and the
		// other by its distance spread over the same number of steps, capped at speed. Each
		// component is positive when the target lies at a smaller coordinate, so subtracting the
		// step from (x0, y0) approaches (x1, y1). For example, (0, 0) toward (100, 30) at speed 10
		// gives {-10, -3}. A speed of 0 throws ArithmeticException.
		int[] XY = new int[2];
		int Mx, My, MxL, MyL;
		Mx = x0;
		My = y0;
		MxL = Math.abs(x1 - Mx);
		MyL = Math.abs(y1 - My);

		if (MxL > MyL) {
			int moveC = (MxL / (speed));
			// Fewer than speed units left still counts as one step, so the division below never
			// divides by zero.
			if (moveC == 0)
				moveC = 1;
			int runYLong = (MyL / (moveC));
			if (runYLong > speed)
				runYLong = speed;
			// Closer than one step on the main axis, its component becomes 0, while the other axis
			// can still move up to the original speed.
			if (Math.abs(x1 - Mx) < speed) {
				x1 = Mx;
				speed = 0;
			}
			XY[0] = x1 < Mx ? +speed : -speed;
			XY[1] = y1 < My ? +runYLong : -runYLong;
		} else {
			int moveC = (MyL / (speed));
			if (moveC == 0)
				moveC = 1;
			int runXLong = (MxL / (moveC));
			if (runXLong > speed)
				runXLong = speed;
			if (Math.abs(y1 - My) < speed) {
				y1 = My;
				speed = 0;
			}
			XY[1] = y1 < My ? +speed : -speed;
			XY[0] = x1 < Mx ? +runXLong : -runXLong;
		}
		return XY;
	}

}
