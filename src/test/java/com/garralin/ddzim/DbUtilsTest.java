package com.garralin.ddzim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garralin.ddzim.bean.Message;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.SayHiRecord;
import com.garralin.ddzim.bean.UserImageInfo;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.sqlite.Selector;
import com.garralin.ddzim.db.sqlite.SqlInfo;
import com.garralin.ddzim.http.HttpPhotoWallPlayers.PhotoWallPlayerInfo;
import com.garralin.ddzim.util.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The database replacement's rules, through the beans the code stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbUtilsTest {

	private DbUtils db;

	@Before
	public void open() {
		db = DbUtils.create(RuntimeEnvironment.getApplication());
	}

	private static MsgDetail msg(int to, int type, int status, long time, String data) {
		MsgDetail m = new MsgDetail();
		m.msgChattingTo = to;
		m.msgType = type;
		m.msgStatus = status;
		m.msgTime = time;
		m.msgData = data;
		return m;
	}

	/** MsgDetail: @Table name, String "id" field as the id; its Message row: @Id @NoAutoIncrement, one per partner. */
	@Test
	public void insertToDbKeepsDetailsAndOneConversationRowPerPartner() throws Exception {
		MsgDetail first = msg(7, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT, 0, 100L, "hi");
		MsgDetail second = msg(7, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_IMG, 0, 200L, "x.jpg");
		first.insertToDB();
		second.insertToDB();

		MsgDetail found = db.findById(MsgDetail.class, first.id);
		assertEquals("hi", found.msgData);
		assertEquals(Long.valueOf(100L), found.msgTime);
		assertEquals(2, db.count(MsgDetail.class));
		assertEquals(1, db.count(Message.class));
		Message conversation = db.findById(Message.class, 7);
		assertEquals("【图片】", conversation.messageData);
		assertEquals(Long.valueOf(200L), conversation.messageTime);
	}

	/** update writes only the named columns (MsgDetail.updateDB: msgTime, msgStatus). */
	@Test
	public void updateWritesOnlyTheNamedColumns() throws Exception {
		MsgDetail m = msg(3, MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT, MsgDetail.MESSAGE_STATUS_SENDING, 10L, "a");
		m.insertToDB();
		m.msgStatus = MsgDetail.MESSAGE_STATUS_SENT;
		m.msgTime = 20L;
		m.msgData = "changed";
		m.updateDB();

		MsgDetail found = db.findById(MsgDetail.class, m.id);
		assertEquals(MsgDetail.MESSAGE_STATUS_SENT, found.msgStatus);
		assertEquals(Long.valueOf(20L), found.msgTime);
		assertEquals("a", found.msgData);
	}

	/** MainActivity's unread count: unread rows of the shown types only. */
	@Test
	public void unreadCountSqlCountsUnreadShownTypes() throws Exception {
		msg(1, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT, 0, 1L, "unread").insertToDB();
		msg(1, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_VOICE, 0, 2L, "unread").insertToDB();
		msg(1, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT, MsgDetail.MESSAGE_STATUS_READ, 3L, "read").insertToDB();
		msg(1, MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT, 0, 4L, "own").insertToDB();

		SqlInfo sqlInfo = new SqlInfo();
		sqlInfo.setSql("select count(id) as unreadmsgNum from MsgDetail "
				+ "where (msgStatus & 1) !=1 and msgType in (0, 2, 4, 6, 7, 9, 10)");
		assertEquals(2, db.findDbModelFirst(sqlInfo).getInt("unreadmsgNum"));
	}

	/** The say-hi throttle's query: the latest time for that uid, none for another. */
	@Test
	public void latestSayHiTimePerUid() throws Exception {
		for (long t : new long[] { 1000L, 3000L }) {
			SayHiRecord r = new SayHiRecord();
			r.time = t;
			r.toUid = 5;
			db.save(r);
		}
		SqlInfo sqlInfo = new SqlInfo();
		sqlInfo.setSql("select time from SayHiRecord where time in (select max(time) from SayHiRecord where toUid=5)");
		assertEquals(3000L, db.findDbModelFirst(sqlInfo).getLong("time"));
		sqlInfo.setSql("select time from SayHiRecord where time in (select max(time) from SayHiRecord where toUid=6)");
		assertNull(db.findDbModelFirst(sqlInfo));
	}

	/** A plain int "id" is generated and set back on save; a table never made finds null. */
	@Test
	public void autoIncrementIdsAreSetBackAndMissingTablesFindNull() throws Exception {
		assertNull(db.findAll(PhotoWallPlayerInfo.class));
		assertEquals(0, db.count(PhotoWallPlayerInfo.class));
		PhotoWallPlayerInfo a = new PhotoWallPlayerInfo();
		a.player_name = "a";
		PhotoWallPlayerInfo b = new PhotoWallPlayerInfo();
		b.player_name = "b";
		db.saveAll(Arrays.asList(a, b));
		assertTrue(a.id > 0);
		assertEquals(a.id + 1, b.id);
		assertEquals("b", db.<PhotoWallPlayerInfo>findById(PhotoWallPlayerInfo.class, b.id).player_name);
		db.deleteAll(PhotoWallPlayerInfo.class);
		assertEquals(0, db.findAll(PhotoWallPlayerInfo.class).size());
	}

	/** UserInfo by @Id(column="uid"); lists are not stored. UserImageInfo by Selector, deleteById. */
	@Test
	public void idColumnAndSelector() throws Exception {
		UserInfo u = new UserInfo();
		u.uid = 10001;
		u.name = "张三";
		u.distance = 2.5;
		u.latelylogin = 1400000000L;
		db.saveOrUpdate(u);
		u.name = "李四";
		db.saveOrUpdate(u);
		UserInfo found = db.findById(UserInfo.class, 10001);
		assertEquals("李四", found.name);
		assertEquals(2.5, found.distance, 0);
		assertEquals(1400000000L, found.latelylogin);
		assertNotNull(found.imagelist);
		assertEquals(1, db.count(UserInfo.class));

		for (int i = 1; i <= 3; i++) {
			UserImageInfo image = new UserImageInfo();
			image.imageid = i;
			image.uid = i == 3 ? 2 : 1;
			db.save(image);
		}
		db.deleteById(UserImageInfo.class, 1);
		List<UserImageInfo> ofUser1 = db.findAll(Selector.from(UserImageInfo.class).where("uid", "=", 1));
		assertEquals(1, ofUser1.size());
		assertEquals(2, ofUser1.get(0).imageid);
		UserImageInfo first = db.findFirst(Selector.from(UserImageInfo.class).where("uid", "=", 2));
		assertEquals(3, first.imageid);
	}
}
