/*
 * Holds global game state as static fields and persists it through the record store. It looks up
 * monster loot rows and rolls for them, and gives level-based enemy stat formulas. It also saves
 * and loads save slots and the global settings. Every store here holds one record, id 1: a save
 * method serializes fields with DataOutputStream and then either overwrites record 1 or adds it to
 * an empty store. The matching load reads the fields in exactly the same order. saveGame and
 * loadGame also drive the bag, task, shop, skill and buy-data persistence for the same slot, while
 * getGoodLuck keeps a shared Random value between calls.
 */
package main;

import android.api.rms.RecordStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;

import king86.Common;

import wlb.Bag.wlbBAG;
import wlb.wlbHeroPop;
import wlb.wlbScript;
import wlb.wlbShop;
import wlb.wlbTask;

/**
 * Has only static members, so every method reads and writes shared global state, and callers in
 * other classes see changes at once.
 */
public class GameData {

	public static boolean OpenGate = false;

	static boolean heroHit = false;

	static int DoorTime = 0;

	static int DoorTimeMax = 20;

	// 每种怪物: {{怪物类型}}, 之后每项为 {{物品ID}, {几率, 最低等级, 最高等级(-1为不限), 掉落参数, 掉落参数, 掉落参数}, ...}
	public static int[][][][] EnemyRes = {
			{ { { 16 } }, { { 2 }, { 10, 10, 39, 1, 1, 1 }, { 20, 40, -1, 1, 1, 1 } }
					, { { 4 }, { 10, 1, -1, 1, 1, 1 } }
					, { { 49 }, { 10, 50, -1, 1, 1, 1 } }
					, { { 33 }, { 1, 60, -1, 1, 1, 1 } }
					, { { 51 }, { 10, 1, -1, 1, 1, 1 } }
					, { { 36 }, { 1, 60, -1, 1, 1, 1 } }
					, { { 9 }, { 2, 10, 39, 1, 1, 1 }, { 5, 40, -1, 1, 1, 1 } }, }
			,
			{ { { 9 } }, { { 46 }, { 2, 1, 39, 1, 1, 1 }, { 6, 40, -1, 1, 1, 1 } }
					, { new int[1], { 3, 5, 15, 1, 1, 1 }, { 5, 16, 30, 1, 1, 1 } }
					, { { 1 }, { 1, 2, 20, 1, 1, 1 }, { 3, 21, 43, 1, 1, 1 } }
					, { { 51 }, { 3, 1, -1, 1, 1, 1 } }
					, { { 3 }, { 3, 5, 20, 1, 1, 1 } }
					, { { 15 }, { 3, 44, -1, 1, 1, 1 } }
					, }

			,
			{ { { 17 } }, { { 46 }, { 2, 1, 30, 1, 1, 1 }, { 4, 31, -1, 1, 1, 1 } }
					, { { 5 }, { 2, 1, 25, 1, 1, 1 }, { 3, 26, 35, 1, 1, 1 } }
					, { { 50 }, { 2, 1, -1, 1, 1, 1 } }
					, { { 17 }, { 1, 11, 35, 1, 1, 1 }, { 3, 36, -1, 1, 1, 1 } }
					, { { 19 }, { 1, 19, 25, 1, 1, 1 }, { 2, 26, -1, 1, 1, 1 } }, }
			,
			{ { { 18 } }, { { 50 }, { 1, 5, 35, 1, 1, 1 }, { 2, 36, -1, 1, 1, 1 } }
					, { { 51 }, { 10, 1, -1, 1, 1, 1 } }
					, { { 11 }, { 5, 25, 45, 1, 1, 1 }, }
					, { { 46 }, { 35, 40, -1, 1, 1, 1 } }, }

			,
			{ { { 20 } }, { { 50 }, { 1, 10, 40, 1, 1, 1 }, { 3, 41, -1, 1, 1, 1 } }
					, { { 6 }, { 10, 11, 25, 1, 1, 1 }, { 2, 26, 38, 1, 1, 1 } }
					, { { 8 }, { 3, 35, -1, 1, 1, 1 } }
					, { { 18 }, { 5, 40, -1, 1, 1, 1 } }
					, { { 13 }, { 1, 20, 36, 1, 1, 1 }, { 2, 37, -1, 1, 1, 1 } }, }

			,
			{ { { 29 } }, { { 16 }, { 15, 20, -1, 1, 1, 1 } }
					, { { 25 }, { 15, 23, -1, 1, 1, 1 } }
					, { { 35 }, { 15, 50, -1, 1, 1, 1 } }
					, { { 32 }, { 1, 70, -1, 1, 1, 3 } }
					, { { 31 }, { 3, 70, -1, 1, 1, 3 } }
					, { { 30 }, { 3, 70, -1, 1, 1, 3 } }
					, { { 23 }, { 50, 1, -1, 1, 1, 1 } } }
			,
			{ { { 41 } }, { { 46 }, { 3, 4, -1, 1, 1, 1 } }
					, { { 14 }, { 2, 18, 30, 1, 1, 1 } }
					, { { 14 }, { 1, 80, -1, 1, 1, 1 } }
					, { { 20 }, { 1, 34, -1, 1, 1, 1 } }, }
			,
			{ { { 71 } }, { { 47 }, { 2, 25, 60, 1, 1, 1 }, { 4, 61, -1, 1, 1, 1 } }
					, { { 51 }, { 10, 1, -1, 1, 1, 1 } }
					, { { 26 }, { 1, 30, 50, 1, 1, 1 }, { 2, 51, 60, 1, 1, 1 },
							{ 3, 61, -1, 1, 1, 1 } }
					, { { 49 }, { 5, 30, -1, 1, 1, 1 } }
					, { { 12 }, { 3, 12, 60, 1, 1, 1 } }, }
			,
			{ { { 70 } }, { { 47 }, { 80, 16, -1, 1, 1, 1 } }
					, { { 48 }, { 5, 22, -1, 1, 1, 1 } }
					, { { 40 }, { 1, 70, -1, 1, 1, 1 } }, }
			,
			{ { { 72 } }, { { 34 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 36 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 38 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 39 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 41 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 42 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 43 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 44 }, { 5, 1, -1, 1, 1, 1 } }
					, { { 45 }, { 1, 1, -1, 1, 1, 1 } }
					, { { 35 }, { 100, 1, -1, 1, 1, 1 } }, }

	};

	// 掉落物品
	static void getEnemyRes(Actor data) {

		// Scans monster blocks for the one whose first entry equals the actor's type. For each
		// item it takes the first row whose level range holds ActorLv and rolls once with that
		// row's chance. For example, monster 16, item 2, at level 45: the row {10,10,39} fails
		// because 45 > 39, and {20,40,-1} matches, so item 2 drops when the roll succeeds against
		// 20.
		for (int i = 0; i < EnemyRes.length; i++) {
			// Only the first block with a matching type is used, because of the break after the
			// item loop.
			if (EnemyRes[i][0][0][0] == data.ActorType) {

				for (int j = 1; j < EnemyRes[i].length; j++) {

					// Rows start at k = 1 because index 0 of each item entry holds the item ID
					// rather than a chance row.
					for (int k = 1; k < EnemyRes[i][j].length; k++) {
						boolean Iswlb1 = false;
						boolean Iswlb2 = false;
						// A -1 in the minimum-level column removes the lower bound, just as a -1
						// in the maximum-level column removes the upper bound.
						if (EnemyRes[i][j][k][1] == -1)
							Iswlb1 = true;
						if (EnemyRes[i][j][k][2] == -1)
							Iswlb2 = true;
						// Both bounds are inclusive, so for a row {.., 10, 39, ..} levels 10 and
						// 39 both match.
						if ((data.ActorLv >= EnemyRes[i][j][k][1] || Iswlb1) && (data.ActorLv <= EnemyRes[i][j][k][2] || Iswlb2)) {
							// Succeeds when the Random value stored by the previous roll lies in
							// [0, chance). With chance 10 it succeeds for stored values 0 to 9.
							if (getGoodLuck(0, EnemyRes[i][j][k][0])) {
								// Passes the item ID from the entry header, then the three row
								// values from columns 3 to 5, then -1.
								data.initLoot(
										EnemyRes[i][j][0][0]
										, EnemyRes[i][j][k][3]
										, EnemyRes[i][j][k][4]
										, EnemyRes[i][j][k][5]
										, -1);
							}
							// Stops at the first row whose level range matches, whether or not the
							// roll succeeded, so each item gets at most one roll per kill.
							break;
						} // end if

					} // end k
				} // end j
				// Leaves the block scan once the monster's own block has been processed.
				break;
			}
		} // end i
	}

	/**
	 * Holds the roll value that getGoodLuck tests before drawing a fresh one, so each test uses
	 * the value drawn by the previous call. It starts at 0.
	 */
	static int Random = 0;

	/**
	 * Written and read one byte per entry by saveGame and loadGame without a length prefix, so its
	 * length of 26 is part of the slot format.
	 */
	static byte[] TaskState = new byte[26];

	/**
	 * Tests the stored Random against the half-open range [a, b) and then draws a new value for
	 * the next call on both branches. The first call in a session sees 0, so getGoodLuck(0, b)
	 * with b > 0 succeeds.
	 */
	public static boolean getGoodLuck(int a, int b) {
		if (Random >= a && Random < b) {
			Random = Common.getRandom(100);
			return true;
		} else {
			Random = Common.getRandom(100);
			return false;
		}
	}

	public static String SaveName = "SGRZ";

	static boolean[] isGameSave = new boolean[3];
	static int[] GameMONTH = new int[3];
	static int[] GameDATE = new int[3];
	static int[] GameHOUR = new int[3];
	static int[] GameMINUTE = new int[3];
	static int[] LabelSelGate = new int[3];
	static int[] LabelHeroNum = new int[3];
	/**
	 * One level per slot: the level of hero 0, filled by saveHeroLv_Money and loadHeroLv_Money.
	 */
	static int[][] LabelHeroLv = new int[3][1];
	/**
	 * Receives the DifficultyMax value stored in the slot header when isGameSave(I) reads it.
	 */
	static int[] Difficulty = new int[3];
	static int[] HeroGrade = new int[3];

	/**
	 * Puts hero, bag and task state back to new-game values. Levels are reset to 1 only when IS is
	 * true; otherwise the current levels stay.
	 */
	static void newAllData(boolean IS) {

		// Clears each equipment entry but keeps the outer array, so its length stays the same.
		for (int i = 0; i < wlbHeroPop.heroEquip.length; i++) {
			wlbHeroPop.heroEquip[i] = null;
		}

		Game.Yao_Count = 0; // 药品记数

		resetArray(wlbHeroPop.heroHP, 0);
		resetArray(wlbHeroPop.heroMP, 0);
		resetArray(wlbHeroPop.heroEX, 0);
		resetArray(TaskState, (byte) 0);

		// Runs before the AddHP and AddMP calls, so those calls happen with the level already
		// reset when IS is true.
		if (IS) {
			resetArray(wlbHeroPop.heroLV, 1);// 等级1
		}
		// HP and MP were zeroed just above, and hero 0 then receives AddHP and AddMP with the
		// amounts returned by getMaxHP(0) and getMaxMP(0).
		wlbHeroPop.AddHP(0, wlbHeroPop.getMaxHP(0));
		wlbHeroPop.AddMP(0, wlbHeroPop.getMaxMP(0));

		// The bag is emptied after setting money and before the gifts below, so the gift items are
		// the only bag contents afterwards.
		wlbBAG.setMoney(200);
		wlbBAG.emptyHEROBAG();

		wlbTask.removeAllTask();

		// 赠送物品
		wlbBAG.setHEROBAG_ADD(46, 1, 0, 10);
		wlbBAG.setHEROBAG_ADD(47, 1, 0, 10);
		wlbBAG.setHEROBAG_ADD(48, 1, 0, 10);
		wlbBAG.setHEROBAG_ADD(13, 1, 0, 1);

		wlbBAG.setHEROBAG_ADD(18, 1, 0, 1);
		wlbBAG.setHEROBAG_ADD(36, 1, 0, 1);
		wlbBAG.setHEROBAG_ADD(49, 1, 0, 1);

	}

	/**
	 * loadGame is set true only by a successful loadGame(I). IsloadGame holds the slot number
	 * loaded there.
	 */
	static boolean loadGame = false;
	/**
	 * loadActorGame sets this back to -1 when its store is empty or reading fails.
	 */
	static int IsloadGame = -1;
	public static boolean IsDrawSatrt = false;

	/**
	 * Fills every element with n; an empty array is left as it is.
	 */
	static void resetArray(boolean alis[], boolean n) {
		for (int i = 0; i < alis.length; i++) {
			alis[i] = n;
		}
	}

	static void resetArray(int alis[], int n) {
		for (int i = 0; i < alis.length; i++) {
			alis[i] = n;
		}
	}

	static void resetArray(short alis[], short n) {
		for (int i = 0; i < alis.length; i++) {
			alis[i] = n;
		}
	}

	static void resetArray(byte alis[], byte n) {
		for (int i = 0; i < alis.length; i++) {
			alis[i] = n;
		}
	}

	/**
	 * Compares each element with the first one. Arrays of length 0 or 1 give true; {3,3,4} gives
	 * false at index 2.
	 */
	static boolean SameArray(int a[]) { // 判断数组是否都相等
		for (int i = 1; i < a.length; i++) {
			if (a[0] != a[i]) {
				return false;
			}
		}
		return true;
	}

	// 敌人HP
	static int getEnemyHP(int level, boolean boss) {
		// The starting value is overwritten on both branches. For level 20: normal gives 20*12*3 =
		// 720, and boss gives (20*80-900)*3 = 2100.
		int eLV = level * 2000 - 100;
		if (boss) {
			eLV = level * 80 - 900;
		} else {
			eLV = level * 12;
		}
		// Both branch results are scaled by 3 here.
		return (eLV) * 3;
	}

	// 敌人攻击力
	static int getEnemyAtt(Actor monst) {
		// The starting value is overwritten on both branches. For level 10: boss gives 10*4 = 40,
		// and normal gives 10*6+5 = 65.
		int eLV = monst.ActorLv * 6 + 5;
		if (monst.boss) {
			eLV = monst.ActorLv * 4;
		} else {
			eLV = monst.ActorLv * 6 + 5;
		}
		return (eLV) * 1;
	}

	// 敌人附加攻击力（固定为0）
	static int getEnemySubAtt(int level, boolean boss) {
		int eLV = 0;
		return (eLV) * 1;
	}

	// 获得EX
	static int getEnemyEX(int level, boolean boss) {
		// For level 10: normal gives 10*7-10 = 60, and boss gives 10*40-50 = 350.
		int eLV = level * 7 - 10;
		if (boss) {
			eLV = level * 40 - 50;
		}
		return (eLV) * 1;
	}

	// 获得金钱
	static int getEnemyMoney(int level, boolean boss) {
		int eLV = level * 20 / 2 + 10;
		// Halves, with integer division, the random draw plus level + 1. At level 10, a draw of 0
		// gives (0+11)/2 = 5 and a draw of 5 gives 8.
		return ((Common.getRandom(level + 1) + level + 1) / 2);
	}

	public static boolean newGameLoad() { // 新游戏进币读取

		// Returns true only when the store already has a record and DifficultyMax was read from
		// it. An empty store or any exception gives false.
		boolean rc = false;
		RecordStore rs = null;

		try {
			// The true argument creates the store if it is missing, so a first run sees zero
			// records instead of an error.
			rs = RecordStore.openRecordStore("new" + SaveName, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// Mirrors newGameSave, which writes this single int.
				Game.DifficultyMax = dis.readInt();

				rc = true;
				bais.close();
				dis.close();
				rs.closeRecordStore();
				return rc;
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			// Exceptions are only printed, and DifficultyMax keeps its earlier value.
			System.out.println("isSave:" + e.toString());
		}
		return false;
	}

	/**
	 * Writes DifficultyMax as one int to the store that newGameLoad reads.
	 */
	public static void newGameSave() { // 新游戏进币保存

		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			dos.writeInt(Game.DifficultyMax);

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		// If serialization above failed, data stays null and data.length throws here. This catch
		// swallows that, so the stored record is left unchanged.
		try {
			rs = RecordStore.openRecordStore("new" + SaveName, true);
			// Overwrites record 1 when it exists. On an empty store addRecord creates the first
			// record, which the record store numbers 1, matching the getRecord(1) calls in the
			// loaders.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads only the slot header that saveGame writes first (four time ints, then gate, hero
	 * count, occupation, difficulty and grade) to fill the per-slot label arrays. It returns
	 * whether the slot holds a save and sets isGameSave[I] to match.
	 */
	public static boolean isGameSave(int I) {
		boolean rc = false;
		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore(SaveName + I, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// Same order as the first four ints written by saveGame.
				GameMONTH[I] = dis.readInt();
				GameDATE[I] = dis.readInt();
				GameHOUR[I] = dis.readInt();
				GameMINUTE[I] = dis.readInt();

				LabelSelGate[I] = dis.readInt();
				LabelHeroNum[I] = dis.readInt();
				// Writes the global Game.OccupationIndex, not a per-slot array, so checking
				// several slots leaves the value of the last slot read.
				Game.OccupationIndex = dis.readInt();
				// saveGame writes Game.DifficultyMax at this position, so that is what lands in
				// Difficulty[I].
				Difficulty[I] = dis.readInt();
				HeroGrade[I] = dis.readInt();
				isGameSave[I] = true;
				// Also overwrites the live heroLV[0] and Money from slot I's separate
				// level-and-money store.
				loadHeroLv_Money(I);
				rc = true;
				bais.close();
				dis.close();
				rs.closeRecordStore();
				return rc;
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("isSave:" + e.toString());
		}
		// Reached for an empty store or after any exception, so the slot counts as having no save.
		isGameSave[I] = false;
		return false;
	}

	/**
	 * Writes get_NextLevel_date to the "GameDoor" store as a short row count, then for each row a
	 * short length and its values as shorts.
	 */
	public static void save_Door() { // 存档
		byte[] data = null;
		RecordStore rs = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// A null table is stored as count 0, and a null row as length 0. On load both read
			// back as left untouched or null, not as empty arrays.
			if (wlbScript.get_NextLevel_date != null) {
				// writeShort keeps the low 16 bits, so counts and values outside -32768..32767 do
				// not read back unchanged.
				dos.writeShort(wlbScript.get_NextLevel_date.length);
				for (int i = 0; i < wlbScript.get_NextLevel_date.length; i++) {
					if (wlbScript.get_NextLevel_date[i] != null) {
						dos.writeShort(wlbScript.get_NextLevel_date[i].length);
						for (int j = 0; j < wlbScript.get_NextLevel_date[i].length; j++) {
							dos.writeShort(wlbScript.get_NextLevel_date[i][j]);
						}
					} else {
						// A null row is written as length 0, and the loader leaves that row null.
						dos.writeShort(0);
					}
				}
			} else {
				dos.writeShort(0);
			}
			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore("GameDoor", true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true when the "GameDoor" record exists and was read. The table is replaced only when
	 * the stored row count is non-zero.
	 */
	public static boolean load_Door() {

		boolean rc = false;
		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore("GameDoor", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// readShort sign-extends, so it reads back values written by writeShort within the
				// short range.
				int count = dis.readShort();

				// A stored count of 0 keeps whatever get_NextLevel_date already held. loadGame, by
				// contrast, sets it to null first.
				if (count != 0) {
					wlbScript.get_NextLevel_date = null;
					wlbScript.get_NextLevel_date = new int[count][];

					for (int i = 0; i < wlbScript.get_NextLevel_date.length; i++) {
						count = dis.readShort();
						// Rows stored with length 0 stay null in the new table.
						if (count != 0) {
							wlbScript.get_NextLevel_date[i] = new int[count];
							for (int j = 0; j < count; j++) {
								wlbScript.get_NextLevel_date[i][j] = dis.readShort();
							}
						}
					}
				}

				rc = true;
				bais.close();
				dis.close();
				rs.closeRecordStore();
				return rc;
			}

			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
		return false;
	}

	/**
	 * Stores the single int Game.PointsTop in its own store.
	 */
	public static final void savePointsTop() { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			dos.writeInt(Game.PointsTop);

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(SaveName + "_PointsTop", true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the single int written by savePointsTop; an empty store leaves PointsTop unchanged.
	 */
	public static final void loadPointsTop() { // 读档

		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore(SaveName + "_PointsTop", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				Game.PointsTop = dis.readInt();

				bais.close();
				dis.close();
				rs.closeRecordStore();
				// Setting rs to null after closing makes the check below close the store only when
				// it held no record.
				rs = null;
			}

			// Closes the store on the empty-store path, which skipped the close above.
			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
	}

	/**
	 * Writes the length of Achieve_TJ and its ints, then Achieve_Date as an int row count with
	 * per-row int lengths. Achieve_TJ is dereferenced directly, so it must not be null.
	 */
	public static final void saveAchieve() { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			// Lengths here are ints, not shorts as in save_Door, so loadAchieve must read them
			// with readInt.
			dos.writeInt(Game.Achieve_TJ.length);
			for (int i = 0; i < Game.Achieve_TJ.length; i++) {
				dos.writeInt(Game.Achieve_TJ[i]);
			}

			// A null Achieve_Date is stored as count 0, and a null row as length 0.
			if (Game.Achieve_Date != null) {
				dos.writeInt(Game.Achieve_Date.length);
				for (int i = 0; i < Game.Achieve_Date.length; i++) {
					if (Game.Achieve_Date[i] != null) {
						dos.writeInt(Game.Achieve_Date[i].length);
						for (int j = 0; j < Game.Achieve_Date[i].length; j++) {
							dos.writeInt(Game.Achieve_Date[i][j]);
						}
					} else {
						dos.writeInt(0);
					}
				}
			} else {
				dos.writeInt(0);
			}

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(SaveName + "_Achieve", true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds Achieve_TJ at the stored length. Achieve_Date is replaced only when its stored
	 * count is non-zero, and rows of length 0 stay null.
	 */
	public static final void loadAchieve() { // 读档

		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore(SaveName + "_Achieve", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				int count = dis.readInt();

				// The array is resized to the saved length, so a length saved earlier replaces the
				// current one.
				Game.Achieve_TJ = new int[count];
				for (int i = 0; i < Game.Achieve_TJ.length; i++) {
					Game.Achieve_TJ[i] = dis.readInt();
				}

				// A count of 0 keeps the existing Achieve_Date.
				count = dis.readInt();
				if (count != 0) {

					Game.Achieve_Date = null;
					Game.Achieve_Date = new int[count][];

					for (int i = 0; i < Game.Achieve_Date.length; i++) {
						count = dis.readInt();
						if (count != 0) {
							Game.Achieve_Date[i] = new int[count];
							for (int j = 0; j < count; j++) {
								Game.Achieve_Date[i][j] = dis.readInt();
							}
						}
					}
				}

				bais.close();
				dis.close();
				rs.closeRecordStore();
				rs = null;
			}

			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
	}

	/**
	 * Writes the Isinset and Hero_Clothes flags, each after an int length, then hero_ID as one
	 * byte.
	 */
	public static final void saveinset() { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			dos.writeInt(Game.Isinset.length);
			for (int i = 0; i < Game.Isinset.length; i++) {
				dos.writeBoolean(Game.Isinset[i]);
			}

			dos.writeInt(Game.Hero_Clothes.length);
			for (int i = 0; i < Game.Hero_Clothes.length; i++) {
				dos.writeBoolean(Game.Hero_Clothes[i]);
			}

			// writeByte keeps the low 8 bits, and readByte in loadinset sign-extends. IDs from 0
			// to 127 come back unchanged; larger ones come back as different values.
			dos.writeByte(wlbHeroPop.hero_ID);

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(SaveName + "_inset", true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces Isinset and Hero_Clothes with arrays of the stored lengths and reads hero_ID, all
	 * in the order saveinset writes them.
	 */
	public static final void loadinset() { // 读档

		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore(SaveName + "_inset", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				int count = dis.readInt();

				// The new length comes from the record, so stored flags fully replace the current
				// array, whatever its earlier size.
				Game.Isinset = new boolean[count];
				for (int i = 0; i < Game.Isinset.length; i++) {
					Game.Isinset[i] = dis.readBoolean();
				}
				count = dis.readInt();
				Game.Hero_Clothes = new boolean[count];

				for (int i = 0; i < Game.Hero_Clothes.length; i++) {
					Game.Hero_Clothes[i] = dis.readBoolean();
				}
				// Reads the single byte written last by saveinset.
				wlbHeroPop.hero_ID = dis.readByte();

				bais.close();
				dis.close();
				rs.closeRecordStore();
				rs = null;
			}

			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
	}

	/**
	 * Writes the three-level short array LittleGate_Data, each level led by a short count. A null
	 * array or sub-array is stored as count 0, and every value is cut to 16 bits.
	 */
	public static final void saveLittleGate() { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			if (Game.LittleGate_Data != null) {
				dos.writeShort(Game.LittleGate_Data.length);
				for (int i = 0; i < Game.LittleGate_Data.length; i++) {
					if (Game.LittleGate_Data[i] != null) {
						dos.writeShort(Game.LittleGate_Data[i].length);
						for (int j = 0; j < Game.LittleGate_Data[i].length; j++) {
							if (Game.LittleGate_Data[i][j] != null) {
								dos.writeShort(Game.LittleGate_Data[i][j].length);
								for (int k = 0; k < Game.LittleGate_Data[i][j].length; k++) {
									dos.writeShort(Game.LittleGate_Data[i][j][k]);
								}
							} else {
								dos.writeShort(0);
							}
						}
					} else {
						dos.writeShort(0);
					}
				}
			} else {
				dos.writeShort(0);
			}

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(SaveName + "_LittleGate", true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds LittleGate_Data from the record in the order saveLittleGate writes it. Sub-arrays
	 * stored with count 0 stay null.
	 */
	public static final void loadLittleGate() { // 读档

		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore(SaveName + "_LittleGate", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				int count = dis.readShort();
				// Cleared before the count check, so a stored count of 0 leaves LittleGate_Data
				// null rather than keeping the old data.
				Game.LittleGate_Data = null;

				if (count != 0) {
					Game.LittleGate_Data = new short[count][][];
					for (int i = 0; i < Game.LittleGate_Data.length; i++) {
						count = dis.readShort();
						if (count != 0) {
							Game.LittleGate_Data[i] = new short[count][];
							for (int j = 0; j < Game.LittleGate_Data[i].length; j++) {
								count = dis.readShort();
								if (count != 0) {
									Game.LittleGate_Data[i][j] = new short[count];
									for (int k = 0; k < Game.LittleGate_Data[i][j].length; k++) {
										Game.LittleGate_Data[i][j][k] = dis.readShort();
									}
								}
							}
						}
					}
				}

				bais.close();
				dis.close();
				rs.closeRecordStore();
				rs = null;
			}

			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
	}

	/**
	 * Writes one boolean per IsHero entry with no length prefix, so the saved layout depends on
	 * the length IsHero has at save time.
	 */
	public static void saveOccupation() {
		byte[] data = null;
		RecordStore rs = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			for (int i = 0; i < Game.IsHero.length; i++) {
				dos.writeBoolean(Game.IsHero[i]);
			}

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(SaveName + "Occupation", true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads as many booleans as IsHero currently holds. If the record is shorter, DataInputStream
	 * throws EOFException partway through; the catch prints it and leaves the entries already read
	 * overwritten.
	 */
	public static void LoadOccupation() {

		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore(SaveName + "Occupation", true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// Uses the current array length, not a stored one, so IsHero must be the same
				// length as when it was saved.
				for (int i = 0; i < Game.IsHero.length; i++) {
					Game.IsHero[i] = dis.readBoolean();
				}

				bais.close();
				dis.close();
				rs.closeRecordStore();
				rs = null;
			}

			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}
	}

	/**
	 * Builds slot I's main record: header (time, gate, hero count, occupation, difficulty, grade),
	 * next-level data, scripts, hero values, buffs, equipment, HP/MP/EX, task states, camera
	 * bounds and a shop flag. loadGame reads these in the same order. It then saves the bag,
	 * tasks, shop, skills and buy data through their own classes.
	 */
	public static void saveGame(int I) { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			GameMONTH[I] = date_new.get(Calendar.MONTH) + 1; // 月份从0开始,加1得到真正的月份
			GameDATE[I] = date_new.get(Calendar.DATE);
			// HOUR is 0 to 11 and AM_PM is 0 or 1, so this gives a 24-hour value: 3 PM gives 3 +
			// 1*12 = 15.
			GameHOUR[I] = date_new.get(Calendar.HOUR) + date_new.get(Calendar.AM_PM) * 12;
			GameMINUTE[I] = date_new.get(Calendar.MINUTE);

			// Updated before writing so the slot label matches the saved gate without reloading.
			LabelSelGate[I] = Game.gate;
			// Writes level and money to a separate store and updates LabelHeroLv[I]; it does not
			// touch dos.
			saveHeroLv_Money(I);

			dos.writeInt(GameMONTH[I]);
			dos.writeInt(GameDATE[I]);
			dos.writeInt(GameHOUR[I]);
			dos.writeInt(GameMINUTE[I]);

			dos.writeInt(Game.gate);
			// Written as currently held; this method does not update LabelHeroNum[I].
			dos.writeInt(LabelHeroNum[I]);
			dos.writeInt(Game.OccupationIndex);

			// isGameSave reads this int into Difficulty[I], and loadGame reads it back into
			// Game.DifficultyMax.
			dos.writeInt(Game.DifficultyMax);
			dos.writeInt(wlbHeroPop.getHeroGrade(0));

			if (wlbScript.get_NextLevel_date != null) {
				dos.writeShort(wlbScript.get_NextLevel_date.length);
				for (int i = 0; i < wlbScript.get_NextLevel_date.length; i++) {
					if (wlbScript.get_NextLevel_date[i] != null) {
						dos.writeShort(wlbScript.get_NextLevel_date[i].length);
						for (int j = 0; j < wlbScript.get_NextLevel_date[i].length; j++) {
							dos.writeShort(wlbScript.get_NextLevel_date[i][j]);
						}
					} else {
						dos.writeShort(0);
					}
				}
			} else {
				dos.writeShort(0);
			}

			// Uses an int count and int values, unlike the short-based get_NextLevel_date block
			// just above.
			if (ScriptControl.OneScript != null) {
				dos.writeInt(ScriptControl.OneScript.length);
				for (int i = 0; i < ScriptControl.OneScript.length; i++) {
					dos.writeInt(ScriptControl.OneScript[i]);
				}
			} else {
				dos.writeInt(0);
			}

			// No length prefix: loadGame reads exactly HeroWlb.length ints, so the array length
			// must match between save and load.
			for (int i = 0; i < wlbHeroPop.HeroWlb.length; i++) {
				dos.writeInt(wlbHeroPop.HeroWlb[i]);
			}

			if (wlbHeroPop.HeroBuff != null) {
				dos.writeInt(wlbHeroPop.HeroBuff.length);
				for (int i = 0; i < wlbHeroPop.HeroBuff.length; i++) {
					if (wlbHeroPop.HeroBuff[i] != null) {
						dos.writeInt(wlbHeroPop.HeroBuff[i].length);
						for (int j = 0; j < wlbHeroPop.HeroBuff[i].length; j++) {
							dos.writeInt(wlbHeroPop.HeroBuff[i][j]);
						}
					} else {
						dos.writeInt(0);
					}
				}
			} else {
				dos.writeInt(0);
			}

			if (wlbHeroPop.heroEquip != null) {
				dos.writeInt(wlbHeroPop.heroEquip.length);
				for (int i = 0; i < wlbHeroPop.heroEquip.length; i++) {
					if (wlbHeroPop.heroEquip[i] != null) {
						dos.writeInt(wlbHeroPop.heroEquip[i].length);
						for (int j = 0; j < wlbHeroPop.heroEquip[i].length; j++) {
							dos.writeInt(wlbHeroPop.heroEquip[i][j]);
						}
					} else {
						dos.writeInt(0);
					}
				}
			} else {
				dos.writeInt(0);
			}

			// loadGame reads this int into count and does not use it. Both sides must keep it, or
			// every later field shifts by four bytes.
			dos.writeInt(0);

			dos.writeInt(wlbHeroPop.heroHP[0]);
			dos.writeInt(wlbHeroPop.heroMP[0]);

			dos.writeInt(wlbHeroPop.heroEX[0]);

			for (int i = 0; i < TaskState.length; i++) {
				dos.writeByte(TaskState[i]);
			}

			// Camera bounds and the camera flag come after the task states; on load they also seed
			// the wlb camera copies.
			dos.writeInt(GameScreen.MinCameraX);
			dos.writeInt(GameScreen.MaxCameraX);
			dos.writeInt(GameScreen.MinCameraY);
			dos.writeInt(GameScreen.MaxCameraY);
			dos.writeBoolean(GameScreen.CameraContrl);
			dos.writeBoolean(wlbShop.IS拍卖);

			// Set before the store write; the catch below sets it back to false if writing fails.
			isGameSave[I] = true;

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		// If serialization failed, data is null and data.length throws here, which also clears
		// isGameSave[I].
		try {
			rs = RecordStore.openRecordStore(SaveName + I, true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			// Only a failure in this second block clears the flag; a failure during serialization
			// surfaces here as the null data.
			isGameSave[I] = false;
		}

		// These run whether or not the main record was written, and each uses its own storage.
		MessBuy.saveBuyDate();
		wlbBAG.saveBAG(I);
		wlbTask.saveTask(I);
		wlbShop.saveShop(I);
		wlbHeroPop.saveSkill(I);

	}

	public static boolean loadGame(int I) { // 读档

		boolean rc = false;
		RecordStore rs = null;

		// These loads happen before the main record is opened, so their effects stay even if this
		// method returns false.
		Game.Buy.loadBuyDate();
		wlbBAG.loadBAG(I);
		wlbTask.LoadTask(I);
		wlbShop.LoadShop(I);
		wlbHeroPop.LoadSkill(I);

		try {
			rs = RecordStore.openRecordStore(SaveName + I, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// 跳过存档时间
				dis.readInt();
				// Together with the read above, these discard the month, date, hour and minute
				// that saveGame writes first.
				dis.readInt();
				dis.readInt();
				dis.readInt();

				// Game.gate takes the saved gate directly, while saveGame copied it into
				// LabelSelGate when saving.
				Game.gate = dis.readInt();
				LabelHeroNum[I] = dis.readInt();
				// Reads a separate store, so calling it in the middle of this record's reads does
				// not disturb dis.
				loadHeroLv_Money(I);

				// The order here must match saveGame: occupation, then DifficultyMax, then the
				// hero grade.
				Game.OccupationIndex = dis.readInt();
				Game.DifficultyMax = dis.readInt();
				HeroGrade[I] = dis.readInt();

				int count;

				count = dis.readShort();
				// Cleared first, so a stored count of 0 leaves the table null rather than keeping
				// old rows.
				wlbScript.get_NextLevel_date = null;

				if (count != 0) {
					wlbScript.get_NextLevel_date = new int[count][];
					for (int i = 0; i < wlbScript.get_NextLevel_date.length; i++) {
						count = dis.readShort();
						if (count != 0) {
							wlbScript.get_NextLevel_date[i] = new int[count];
							for (int j = 0; j < wlbScript.get_NextLevel_date[i].length; j++) {
								wlbScript.get_NextLevel_date[i][j] = dis.readShort();
							}
						}
					}
				}

				// Read with readInt, matching the int count saveGame writes for OneScript.
				count = dis.readInt();
				ScriptControl.OneScript = null;

				if (count != 0) {
					ScriptControl.OneScript = new int[count];
					for (int i = 0; i < ScriptControl.OneScript.length; i++) {
						ScriptControl.OneScript[i] = dis.readInt();
					}
				}

				// Reads exactly HeroWlb.length ints with no stored length, mirroring saveGame.
				for (int i = 0; i < wlbHeroPop.HeroWlb.length; i++) {
					wlbHeroPop.HeroWlb[i] = dis.readInt();
				}

				count = dis.readInt();
				wlbHeroPop.HeroBuff = null;
				if (count != 0) {
					wlbHeroPop.HeroBuff = new int[count][];
					for (int i = 0; i < wlbHeroPop.HeroBuff.length; i++) {
						count = dis.readInt();
						if (count != 0) {
							wlbHeroPop.HeroBuff[i] = new int[count];
							for (int j = 0; j < wlbHeroPop.HeroBuff[i].length; j++) {
								wlbHeroPop.HeroBuff[i][j] = dis.readInt();
							}
						}
					}
				}

				count = dis.readInt();
				wlbHeroPop.heroEquip = null;
				if (count != 0) {
					wlbHeroPop.heroEquip = new int[count][];
					for (int i = 0; i < wlbHeroPop.heroEquip.length; i++) {
						count = dis.readInt();
						if (count != 0) {
							wlbHeroPop.heroEquip[i] = new int[count];
							for (int j = 0; j < wlbHeroPop.heroEquip[i].length; j++) {
								wlbHeroPop.heroEquip[i][j] = dis.readInt();
							}
						}
					}
				}

				// Consumes the int 0 that saveGame writes before HP, keeping the following reads
				// aligned.
				count = dis.readInt();
				
				wlbHeroPop.heroHP[0] = dis.readInt();
				wlbHeroPop.heroMP[0] = dis.readInt();

				wlbHeroPop.heroEX[0] = dis.readInt();

				for (int i = 0; i < TaskState.length; i++) {
					TaskState[i] = dis.readByte();
				}

				GameScreen.MinCameraX = dis.readInt();
				GameScreen.MaxCameraX = dis.readInt();
				GameScreen.MinCameraY = dis.readInt();
				GameScreen.MaxCameraY = dis.readInt();
				GameScreen.CameraContrl = dis.readBoolean();

				// The wlb camera fields are set equal to the bounds just loaded.
				GameScreen.wlbMinCameraX = GameScreen.MinCameraX;
				GameScreen.wlbMaxCameraX = GameScreen.MaxCameraX;
				GameScreen.wlbMinCameraY = GameScreen.MinCameraY;
				GameScreen.wlbMaxCameraY = GameScreen.MaxCameraY;

				GameScreen.wlbCameraContrl = GameScreen.CameraContrl;

				wlbShop.IS拍卖 = dis.readBoolean();

				rc = true;
				// Set only on this success path; a missing record or any exception returns false
				// and leaves loadGame and IsloadGame unchanged.
				loadGame = true;

				bais.close();
				dis.close();
				rs.closeRecordStore();

				// Records which slot was loaded.
				IsloadGame = I;
				return rc;
			}

			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}

		return false;
	}

	/**
	 * Writes the camera position and then actor 0's state to the per-slot store SaveName + "Actor"
	 * + I. A marker int of 1 means actor data follows, and 0 means act[0] was null.
	 */
	public static void saveActorGame(int I) { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			dos.writeInt(GameScreen.CameraX);
			dos.writeInt(GameScreen.CameraY);
			// The loop bound i <= 0 makes this run once, for act[0] only.
			for (int i = 0; i <= 0; i++) {
				Actor act = GameScreen.act[i];
				if (act != null) {
					// Marker that loadActorGame checks before reading any actor fields.
					dos.writeInt(1);
					dos.writeInt(act.s_iSnailX);
					dos.writeInt(act.finalSnailX);
					dos.writeInt(act.s_iSnailY);

					dos.writeInt(act.Xpos);
					dos.writeInt(act.Ypos);

					dos.writeInt(act.HP);

					// A null Virtue is stored as length 0.
					if (act.Virtue != null) {
						dos.writeInt(act.Virtue.length);

						for (int j = 0; j < act.Virtue.length; j++) {
							dos.writeBoolean(act.Virtue[j]);

						}

					} else {
						dos.writeInt(0);
					}

					dos.writeByte(act.D_UP);
					dos.writeByte(act.D_DOWN);
					dos.writeByte(act.D_LEFT);
					dos.writeByte(act.D_RIGHT);

				} else {
					// Only the marker is written, so the loader reads no further actor fields.
					dos.writeInt(0);
				}
			}

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(SaveName + "Actor" + I, true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Restores the camera position and, when the marker is 1, actor 0's fields into the existing
	 * GameScreen.act[0]. Returns true once the record has been read; on an empty store or an
	 * exception it sets IsloadGame to -1 and returns false.
	 */
	public static boolean loadActorGame(int I) { // 读档

		boolean rc = false;
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(SaveName + "Actor" + I, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				GameScreen.CameraX = dis.readInt();
				GameScreen.CameraY = dis.readInt();

				for (int i = 0; i <= 0; i++) {
					// The actor is not created here. With marker 1, a null act[0] throws on the
					// first field write, and the catch turns that into a false result.
					Actor act = GameScreen.act[i];
					// Must be read even when it is 0, so that the reads stay in step with
					// saveActorGame.
					int readAct = dis.readInt();
					if (readAct == 1) {
						act.s_iSnailX = dis.readInt();
						act.finalSnailX = dis.readInt();
						act.s_iSnailY = dis.readInt();

						act.Xpos = dis.readInt();
						act.Ypos = dis.readInt();

						act.HP = dis.readInt();

						// A stored count of 0 keeps the actor's current Virtue array.
						int count = dis.readInt();
						if (count != 0) {
							act.Virtue = null;
							act.Virtue = new boolean[count];
							for (int j = 0; j < act.Virtue.length; j++) {
								act.Virtue[j] = dis.readBoolean();

							}

						}

						act.D_UP = dis.readByte();
						act.D_DOWN = dis.readByte();
						act.D_LEFT = dis.readByte();
						act.D_RIGHT = dis.readByte();

					}
				}

				bais.close();
				dis.close();
				rs.closeRecordStore();
				rc = true;
				return rc;

			}

			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}

		// Reached on an empty store or after any exception, so the slot is no longer marked as
		// loaded.
		IsloadGame = -1;

		return false;
	}

	/**
	 * Stores hero 0's level and the bag money in a per-slot store whose name is not built from
	 * SaveName. It also updates LabelHeroLv[I] before writing.
	 */
	public static void saveHeroLv_Money(int I) { // 存档
		byte[] data = null;
		RecordStore rs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			Date currentTime = new Date();
			Calendar date_new = Calendar.getInstance();
			date_new.setTime(currentTime);

			// <等级><金钱>
			LabelHeroLv[I][0] = wlbHeroPop.heroLV[0];
			// The field order is level, then money; loadHeroLv_Money reads them in that order.
			dos.writeInt(wlbHeroPop.heroLV[0]);
			dos.writeInt(wlbBAG.Money);

			data = baos.toByteArray();

			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		try {
			// The loader uses the same literal "HEROLV_Moaney" + I, so both must change together.
			rs = RecordStore.openRecordStore("HEROLV_Moaney" + I, true);
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes the stored level into the live heroLV[0] and LabelHeroLv[I], and the stored money
	 * into wlbBAG.Money. An empty store changes nothing.
	 */
	public static void loadHeroLv_Money(int I) { // 读档
		RecordStore rs = null;

		try {
			rs = RecordStore.openRecordStore("HEROLV_Moaney" + I, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// Overwrites the live hero level, so calling this while listing slots changes the
				// current game's value as well.
				wlbHeroPop.heroLV[0] = dis.readInt();
				LabelHeroLv[I][0] = wlbHeroPop.heroLV[0];
				wlbBAG.Money = dis.readInt();

				bais.close();
				dis.close();
				rs.closeRecordStore();
				rs = null;
			}

			if (rs != null)
				rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("save:" + e.toString());
		}

	}

}
