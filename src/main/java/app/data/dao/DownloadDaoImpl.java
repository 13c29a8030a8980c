package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;
import androidx.room.v_2;

import com.elritix.data.database.AppDatabase;

import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;

import java.util.ArrayList;

import entity.ShelfItem;

import x0.f_2;

/**
 * Data access for the subscribe table. Every write runs inside its own transaction, and the shared
 * statements are created once per instance.
 */
public final class DownloadDaoImpl implements ShelfStore {
    public final RoomDatabase database;
    public final InsertSubscribeStatement insertSubscribe;
    public final DeleteSubscribeStatement deleteSubscribe;

    public DownloadDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertSubscribe = new InsertSubscribeStatement(appDatabase);
        this.deleteSubscribe = new DeleteSubscribeStatement(appDatabase);
    }

    // 定义：查询单本书是否整本订阅（异步流）
    @Override
    public final FlowableFlatMapMaybe findShelfItem(int userId, int bookId) {
        androidx.room.x_2 query =
                androidx.room.x_2.a(2, "select entire from subscribe where userId=? and bookId=?");
        query.m(1, (long) userId);
        query.m(2, (long) bookId);
        // Emits again whenever the subscribe table changes.
        return c0_2.a(this.database, new String[]{"subscribe"}, new SubscribeExistsCallable(this, query));
    }

    // 定义：批量保存订阅记录
    @Override
    public final void saveAll(ArrayList list) {
        // b() is called before opening the transaction, and l() in the finally block always ends
        // it; q() runs only after the inserts succeed, so a failure part-way leaves none of the
        // batch applied.
        this.database.b();
        this.database.c();
        try {
            // Rows whose key already exists are skipped because of OR IGNORE.
            this.insertSubscribe.h(list);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    // 定义：保存一条订阅记录
    @Override
    public final void save(ShelfItem shelfItem) {
        this.database.b();
        this.database.c();
        try {
            this.insertSubscribe.g(shelfItem);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    // 定义：删除某本书的订阅记录
    @Override
    public final void move(int bookId, int userId) {
        this.database.b();
        // Acquires the shared delete statement; the finally block must always hand it back with
        // d(), even when the delete throws, so it can be used again.
        f_2 statement = this.deleteSubscribe.a();
        // The bind order follows the SQL: bookId is parameter 1, userId is parameter 2.
        statement.m(1, (long) bookId);
        statement.m(2, (long) userId);
        this.database.c();
        try {
            statement.S();
            this.database.q();
        } finally {
            this.database.l();
            this.deleteSubscribe.d(statement);
        }
    }

    // 定义：查询某本书所有已订阅章节ID
    @Override
    public final FlowableFlatMapMaybe getShelfFlow(int userId, int bookId) {
        androidx.room.x_2 query =
                androidx.room.x_2.a(2, "select chapterId from subscribe where userId=? and bookId=?");
        query.m(1, (long) userId);
        query.m(2, (long) bookId);
        return c0_2.a(this.database, new String[]{"subscribe"}, new SubscribedChapterIdsCallable(this, query));
    }

    // 定义：同步判断某本书是否整本订阅
    @Override
    public final boolean isShelved(int userId, int bookId) {
        androidx.room.x_2 query =
                androidx.room.x_2.a(2, "select entire from subscribe where userId=? and bookId=? limit 1");
        query.m(1, (long) userId);
        query.m(2, (long) bookId);
        // A blocking read done on the calling thread, so it should not run on the main thread.
        this.database.b();
        Cursor cursor = v_2.a0(this.database, query, false);
        try {
            boolean entire = false;
            if (cursor.moveToFirst()) {
                // A missing row and a NULL entire both give false; NULL reads as 0.
                if (cursor.getInt(0) != 0) {
                    entire = true;
                }
            }
            return entire;
        } finally {
            cursor.close();
            // The query is released right away, because nothing can run it again.
            query.t();
        }
    }
}
