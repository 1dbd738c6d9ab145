package wlb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import king86.Common;

import main.Actor;
import main.Game;
import main.GameData;
import main.wlbMessBuy;

import android.api.rms.RecordStore;

import wlb.Bag.wlbBAG;

/**
 * Static store for the one hero (Variable.HeroMAX = 1, so every per-hero array has length 1):
 * level, HP/MP, EX, stats, equipment, buffs and skills. Stat index k follows item table column
 * k+1: 0 HPMax, 1 MPMax, 2 AP, 3 DEF, 4 Critical, 5 Dodge.
 */
public class wlbHeroPop
{
	/** Actor type (outfit) of the hero: 0, 48 or 49 */
	public static int hero_ID = 0;
	/** Actor type of the second record of the hero block */
	public static int[] heroInitRes = {1};
	public static int[] heroLV = {1};
	public static int[] heroHP = new int[1];
	public static int[] heroMP = new int[1];
	public static int[] heroEX = new int[1];
	/** Lasting item bonuses by stat k; fixed length (saved without a length) */
	public static int[] HeroWlb = new int[6];
	/** Buffs {HPMax,MPMax,AP,DEF,Critical,Dodge,HP,MP,frames left}; a null row has ended */
	public static int[][] HeroBuff = null;
	/** Places 0..3, each a copy of a bag row {item ID,level,time,count,quality,added property}; null is empty */
	public static int[][] heroEquip = new int[4][];
	public static int[] heroEquipActor_ID = {-1, -1, -1, -1};
	public static int[] heroEquipActor_Type = null;
	public static int[][] heroEquipActor_Pop = null;
	public static int HeroHitNum = 0;

	/** HP gained per level, by occupation */
	private static final int[] HPUp = {25, 15, 22};
	/** Skill form bonuses by stat k */
	private static int[] Talent = new int[6];
	/** Skill form bonus to skill damage, in percent */
	private static int TalentAP = 0;

	/** Skill cooldown in frames */
	private static final int SkillCoolTime = 40;
	// Skills 0 and 1 are the two HUD skills ('*' and '#'); 4 to 7 belong to the old skill form.
	private static boolean[] SkillButton = {true, true, false, false, false, false, false, false};
	/** Skill keys: 0..9 number keys, 11 '*', 12 '#', -1 none */
	private static int[] SkillKey = {11, 12, -1, -1, -1, -1, -1, -1};
	/** Hero state entered on use; -1 gives the guard instead */
	private static int[] SkillState = {8, -1, -1, -1, -1, -1, -1, -1};
	private static int[] SkillNum = new int[8];
	private static int[] SkillTime = new int[8];

	//*************************level, EX
	public static int getHeroLV(int hero)
	{
		return heroLV[hero];
	}

	public static int getHeroEXing(int hero)
	{
		return heroEX[hero];
	}

	public static int getLvUpEx(int hero)
	{
		return heroLV[hero] * 100;
	}

	public static void AddHeroEX(int hero, int ex)
	{
		heroEX[hero] += ex * (wlbMessBuy.Double_Ex + 1);
		while (heroEX[hero] >= getLvUpEx(hero))
		{
			heroEX[hero] -= getLvUpEx(hero);
			heroLV[hero]++;
			AddHP(hero, -100);
			AddMP(hero, -100);
			Game.isLvUp = true;
		}
	}

	public static void Add_EX(int hero, int ex)
	{
		AddHeroEX(hero, ex);
	}

	//*************************HP, MP
	public static int getHeroHPing(int hero)
	{
		return heroHP[hero];
	}

	public static int getHeroMPing(int hero)
	{
		return heroMP[hero];
	}

	public static int getMaxHP(int hero)
	{
		return getPop(hero, 0, -1);
	}

	public static int getMaxHP(int hero, int Bag_ID)
	{
		return getPop(hero, 0, Bag_ID);
	}

	public static int getMaxMP(int hero)
	{
		return getPop(hero, 1, -1);
	}

	public static int getMaxMP(int hero, int Bag_ID)
	{
		return getPop(hero, 1, Bag_ID);
	}

	/** A negative n is a percentage of the maximum; returns the amount actually added */
	public static int AddHP(int hero, int n)
	{
		return add(heroHP, hero, getMaxHP(hero), n);
	}

	public static int AddMP(int hero, int n)
	{
		return add(heroMP, hero, getMaxMP(hero), n);
	}

	private static int add(int[] now, int hero, int max, int n)
	{
		if (n < 0)
			n = max * -n / 100;
		n = Math.max(0, Math.min(n, max - now[hero]));
		now[hero] += n;
		return n;
	}

	public static void SubHP(int hero, int n)
	{
		heroHP[hero] = Math.max(0, heroHP[hero] - n);
	}

	//*************************combat stats
	public static int getAttack(int hero)
	{
		return getPop(hero, 2, -1);
	}

	public static int getAttack(int hero, int Bag_ID)
	{
		return getPop(hero, 2, Bag_ID);
	}

	/** Attack of one hit, doubled on a critical */
	public static int getMaxAttack(int hero)
	{
		return Common.getGoodLuck(getDoubleAttack(hero)) ? getAttack(hero) * 2 : getAttack(hero);
	}

	/** Defence */
	public static int getMaxSubAttack(int hero)
	{
		return getPop(hero, 3, -1);
	}

	public static int getMaxSubAttack(int hero, int Bag_ID)
	{
		return getPop(hero, 3, Bag_ID);
	}

	/** Luck */
	public static int getMiss(int hero)
	{
		return getPop(hero, 5, -1);
	}

	public static int getMiss(int hero, int Bag_ID)
	{
		return getPop(hero, 5, Bag_ID);
	}

	/** Critical chance in percent */
	public static int getDoubleAttack(int hero)
	{
		return getPop(hero, 4, -1);
	}

	public static int getDoubleAttack(int hero, int Bag_ID)
	{
		return getPop(hero, 4, Bag_ID);
	}

	/** Battle score, weighted like the added property quality */
	public static int getHeroGrade(int hero)
	{
		return getHeroGrade(hero, -1);
	}

	public static int getHeroGrade(int hero, int Bag_ID)
	{
		return getPop(hero, 0, Bag_ID) / 15 + getPop(hero, 1, Bag_ID) / 10 + getPop(hero, 2, Bag_ID) * 3
				+ getPop(hero, 5, Bag_ID) * 2 + getPop(hero, 3, Bag_ID) * 4 + getPop(hero, 4, Bag_ID) * 8;
	}

	/**
	 * Stat k: level base, item bonuses, talents, equipment (level scaled, negative table values are
	 * a percentage of the base) with its added property, and live buffs. Bag_ID >= 0 counts that
	 * bag slot as worn in its place.
	 */
	private static int getPop(int hero, int k, int Bag_ID)
	{
		int LV = heroLV[hero] - 1;
		int base = new int[]{100 + LV * HPUp[Game.OccupationIndex], 100 + LV * 5, 10 + LV * 2,
				2 + (Game.OccupationIndex == 0 ? LV : 0), 5, 5 + (Game.OccupationIndex == 2 ? LV : 0)}[k];
		int n = base + HeroWlb[k] + Talent[k];
		for (int i = 0; i < heroEquip.length; i++)
		{
			int[] e = heroEquip[i];
			if (Bag_ID >= 0 && i == wlbproperty.getResPlace(wlbBAG.getHEROBAG()[Bag_ID][0]))
			{
				short[] b = wlbBAG.getHEROBAG()[Bag_ID];
				e = new int[]{b[0], b[1], b[2], b[3], b[4], b[5]};
			}
			if (e != null)
			{
				int v = wlbproperty.getAllProp(e[0])[k + 1];
				n += v < 0 ? base * wlbproperty.getResLvUp(v, e[1]) / 100 : wlbproperty.getResLvUp(v, e[1]);
				if (e[5] >= 0)
					n += wlbBAG.getAddProp(e[5], k + 1);
			}
		}
		for (int i = 0; HeroBuff != null && i < HeroBuff.length; i++)
			if (HeroBuff[i] != null)
				n += HeroBuff[i][k];
		return n;
	}

	//*************************equipment
	public static int getequipProp_TypeNum()
	{
		return 4;
	}

	public static boolean getIsequip(int place)
	{
		return heroEquip[place] != null;
	}

	public static int getequipProp_ID(int place)
	{
		return heroEquip[place] == null ? -1 : heroEquip[place][0];
	}

	public static int getequipProp_Quality(int place)
	{
		return heroEquip[place] == null ? -1 : heroEquip[place][4];
	}

	public static int getequipProp_Add(int place)
	{
		return heroEquip[place] == null ? -1 : heroEquip[place][5];
	}

	public static String getequipName(int place)
	{
		return new String[]{"武器", "护甲", "戒指", "饰品"}[place];
	}

	/**
	 * Wears bag slot Bag_ID; the caller then takes it out of the bag. A worn item goes back in
	 * front of it, so for an occupied place the caller passes the slot after the new item.
	 */
	public static void addequip(int place, int Bag_ID)
	{
		int[] e = heroEquip[place];
		if (e != null)
			wlbBAG.setHEROBAG_ADD(Bag_ID, e[0], e[1], e[2], 1, e[4], e[5]);
		short[] b = wlbBAG.getHEROBAG()[Bag_ID];
		heroEquip[place] = new int[]{b[0], b[1], b[2], b[3], b[4], b[5]};
	}

	public static void Removeequip(int place)
	{
		int[] e = heroEquip[place];
		wlbBAG.setHEROBAG_ADD(e[0], e[1], e[2], 1, e[4], e[5]);
		heroEquip[place] = null;
	}

	//*************************buffs
	public static void addBuff(int HPMax, int MPMax, int AP, int DEF, int Critical, int Dodge, int HP, int MP, int time)
	{
		int n = HeroBuff == null ? 0 : HeroBuff.length;
		int[][] temp = new int[n + 1][];
		if (n > 0)
			System.arraycopy(HeroBuff, 0, temp, 0, n);
		temp[n] = new int[]{HPMax, MPMax, AP, DEF, Critical, Dodge, HP, MP, time};
		HeroBuff = temp;
		AddHP(0, HP);
		AddMP(0, MP);
	}

	/** Called every frame: ended buffs become null rows, and HeroBuff null once all have ended */
	public static void BuffTime()
	{
		boolean live = false;
		for (int i = 0; HeroBuff != null && i < HeroBuff.length; i++)
		{
			if (HeroBuff[i] != null && --HeroBuff[i][8] <= 0)
				HeroBuff[i] = null;
			live |= HeroBuff[i] != null;
		}
		if (!live)
			HeroBuff = null;
	}

	//*************************skills
	/** At each level start: cooldowns back to 0, uses kept */
	public static void InitHeroskill_BAG()
	{
		SkillTime = new int[8];
	}

	/**
	 * Called every hero frame: counts cooldowns down, and ends the hero's skill once it has left
	 * the skill state (the copies made in that state keep their Skill_ID).
	 */
	public static void Skilltime()
	{
		for (int i = 0; i < SkillTime.length; i++)
			if (SkillTime[i] > 0)
				SkillTime[i]--;
		Actor hero = Game.act[Game.HeroPoint];
		if (hero.Skill_ID >= 0 && hero.ActorState != SkillState[hero.Skill_ID])
			hero.Skill_ID = -1;
	}

	public static int getSkilltime(int id)
	{
		return Math.min(SkillTime[id], getSkilltimeMAX(id));
	}

	/** Occupation 2 has no skill cooldowns */
	public static int getSkilltimeMAX(int id)
	{
		return Game.OccupationIndex == 2 ? 0 : SkillCoolTime;
	}

	public static void setSkilltime(int id, int t)
	{
		SkillTime[id] = t;
	}

	public static void setSkillButton(int id, boolean on)
	{
		SkillButton[id] = on;
	}

	public static boolean getIsSkillButton(int id)
	{
		return SkillButton[id];
	}

	public static void setSkill_Key(int id, int key)
	{
		SkillKey[id] = key;
	}

	public static int getSkill_Key(int id)
	{
		return SkillKey[id];
	}

	public static void setSkill_ActorState(int id, int state)
	{
		SkillState[id] = state;
	}

	public static int getSkillNum(int id)
	{
		return SkillNum[id];
	}

	public static void setSkillNum(int id, int n)
	{
		SkillNum[id] = n;
	}

	/**
	 * Fires the first usable skill whose key is pressed this frame: one use is spent, the
	 * cooldown starts and the hero enters the skill's state (or gets the guard for state -1).
	 */
	public static boolean Heroskill_USE()
	{
		for (int i = 0; i < SkillKey.length; i++)
		{
			int k = SkillKey[i];
			if (SkillButton[i] && k >= 0 && getSkilltime(i) == 0 && SkillNum[i] > 0
					&& Game.DO_KEY(true, k == 11 ? 0x40000 : k == 12 ? 0x80000 : 1 << k))
			{
				SkillNum[i]--;
				SkillTime[i] = getSkilltimeMAX(i);
				Actor hero = Game.act[Game.HeroPoint];
				if (SkillState[i] < 0)
				{
					hero.gotoJineng(i);
				}
				else
				{
					hero.Skill_ID = i;
					hero.ChangeToActor(hero_ID, SkillState[i]);
				}
				return true;
			}
		}
		return false;
	}

	/** Skill damage plus the skill form percentage */
	public static int getSkill_AP(int id, int damage)
	{
		return damage + damage * TalentAP / 100;
	}

	/** Task reward: enables skill id */
	public static void AddHeroSkill(int hero, int id)
	{
		SkillButton[id] = true;
	}

	/** Skill uses go to record 1 of store SaveName+"_HEROSKILL"+ID */
	public static void saveSkill(int ID)
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			for (int i = 0; i < SkillNum.length; i++)
				dos.writeInt(SkillNum[i]);
			byte[] data = baos.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(GameData.SaveName + "_HEROSKILL" + ID, true);
			if (rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}

	/** With no record the current uses stay */
	public static void LoadSkill(int ID)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(GameData.SaveName + "_HEROSKILL" + ID, true);
			if (rs.getNumRecords() > 0)
			{
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				for (int i = 0; i < SkillNum.length; i++)
					SkillNum[i] = dis.readInt();
			}
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}

	//*************************skill form bonuses
	public static void Add_ATT(int hero, int v)
	{
		Talent[2] += v;
	}

	public static void Remove_ATT(int hero, int v)
	{
		Talent[2] -= v;
	}

	public static void Add_AP(int hero, int v)
	{
		TalentAP += v;
	}

	public static void Remove_AP(int hero, int v)
	{
		TalentAP -= v;
	}

	public static void Add_HP(int hero, int v)
	{
		Talent[0] += v;
	}

	public static void Remove_HP(int hero, int v)
	{
		Talent[0] -= v;
	}

	public static void Add_DoubleAttack(int hero, int v)
	{
		Talent[4] += v;
	}

	public static void Remove_DoubleAttack(int hero, int v)
	{
		Talent[4] -= v;
	}

	//*************************tasks
	/** ID 0 is the level, 1..6 the stat of item table column 1..6 */
	public static int getHeroPop(int hero, int ID)
	{
		return ID == 0 ? heroLV[hero] : getPop(hero, ID - 1, -1);
	}

	public static void addHeroPop(int ID, int value)
	{
		if (ID == 0)
			heroLV[0] += value;
		else
			HeroWlb[ID - 1] += value;
	}
}
