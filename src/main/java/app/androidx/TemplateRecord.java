package app.androidx;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.calrovan.editor.detail.bean.GraphicRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "template_record")
public final class TemplateRecord {

   /**
    * A null id leaves key assignment to Room on insert.
    */
   @Nullable
   @PrimaryKey(autoGenerate = true)
   public final Long id;
   @ColumnInfo(name = "record_content")
   @NotNull
   public final String contentJson;
   @ColumnInfo(name = "record_collect")
   public int isCollect;
   @ColumnInfo(name = "record_update_time")
   @NotNull
   public String updateTime;
   @ColumnInfo(name = "record_collect_time")
   @NotNull
   public String collectTime;


   @NotNull
   public final ArrayList<GraphicRecord> getGraphicRecords() {
      ArrayList arrayList;
      // The anonymous TypeToken subclass captures the generic type, so Gson builds GraphicRecord
      // elements.
      Type type = new TypeToken<ArrayList<GraphicRecord>>() {
      }.getType();
      try {
         ArrayList parsed = (ArrayList) new Gson().fromJson(this.contentJson, type);
         // Gson returns null for empty content, so an empty list is used. Malformed JSON is caught
         // below and also gives an empty list.
         if (parsed == null) {
            parsed = new ArrayList();
         }
         arrayList = parsed;
      } catch (Exception exception) {
         exception.printStackTrace();
         arrayList = new ArrayList();
      }
      return arrayList;
   }

   @NotNull
   public final String getContentJson() {
      return this.contentJson;
   }

   @Nullable
   public final Long getId() {
      return this.id;
   }

   @NotNull
   public final String getCollectTimeText() {
      return this.collectTime;
   }

   @NotNull
   public final String getUpdateTimeText() {
      return this.updateTime;
   }

   public final long parseCollectTime() {
      long time;
      try {
         // E.g. "12345" gives 12345.
         time = Long.parseLong(this.collectTime);
      } catch (Exception exception) {
         // Unparseable text, such as an empty string, gives 1.
         time = 1;
      }
      return time;
   }

   public final long parseUpdateTime() {
      long time;
      try {
         time = Long.parseLong(this.updateTime);
      } catch (Exception exception) {
         // Same fallback as the collect time: text that is not a number gives 1.
         time = 1;
      }
      return time;
   }

   public final int getCollectFlag() {
      return this.isCollect;
   }

   public final void setIsCollect(int isCollect) {
      this.isCollect = isCollect;
   }

   public final void setCollectTime(@NotNull String collectTime) {
      Intrinsics.checkNotNullParameter(collectTime, "<set-?>");
      this.collectTime = collectTime;
   }

   public final void setUpdateTime(@NotNull String updateTime) {
      Intrinsics.checkNotNullParameter(updateTime, "<set-?>");
      this.updateTime = updateTime;
   }

   public TemplateRecord(@Nullable Long id, @NotNull String contentJson, int isCollect, @NotNull String updateTime, @NotNull String collectTime) {
      Intrinsics.checkNotNullParameter(contentJson, "contentJson");
      Intrinsics.checkNotNullParameter(updateTime, "updateTime");
      Intrinsics.checkNotNullParameter(collectTime, "collectTime");
      this.id = id;
      this.contentJson = contentJson;
      this.isCollect = isCollect;
      this.updateTime = updateTime;
      this.collectTime = collectTime;
   }

   // Bits of mask pick which arguments fall back to the record's current values.
   public static TemplateRecord copy$default(TemplateRecord record, Long id, String contentJson, int isCollect, String updateTime, String collectTime, int mask, Object marker) {
      // E.g. mask 6 (2|4) keeps contentJson and isCollect from the record and takes id, updateTime
      // and collectTime from the arguments.
      return record.copy((mask & 1) != 0 ? record.id : id, (mask & 2) != 0 ? record.contentJson : contentJson, (mask & 4) != 0 ? record.isCollect : isCollect,
            (mask & 8) != 0 ? record.updateTime : updateTime, (mask & 0x10) != 0 ? record.collectTime : collectTime);
   }

   @Nullable
   public final Long component1() {
      return this.id;
   }

   @NotNull
   public final String component2() {
      return this.contentJson;
   }

   public final int component3() {
      return this.isCollect;
   }

   @NotNull
   public final String component4() {
      return this.updateTime;
   }

   @NotNull
   public final String component5() {
      return this.collectTime;
   }

   @NotNull
   public final TemplateRecord copy(@Nullable Long id, @NotNull String contentJson, int isCollect, @NotNull String updateTime, @NotNull String collectTime) {
      // Rejects null strings before building a new record. The id is passed through as given,
      // including null.
      Intrinsics.checkNotNullParameter(contentJson, "contentJson");
      Intrinsics.checkNotNullParameter(updateTime, "updateTime");
      Intrinsics.checkNotNullParameter(collectTime, "collectTime");
      return new TemplateRecord(id, contentJson, isCollect, updateTime, collectTime);
   }

   @Override
   public boolean equals(@Nullable Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof TemplateRecord)) {
         return false;
      }
      TemplateRecord other = (TemplateRecord) obj;
      // All five fields must match. The id comparison is null-safe.
      if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.contentJson, other.contentJson) || this.isCollect != other.isCollect || !Intrinsics.areEqual(this.updateTime, other.updateTime) || !Intrinsics.areEqual(this.collectTime, other.collectTime)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Long l = this.id;
      // Hashes the same five fields that equals compares, with a null id counting as 0.
      return this.collectTime.hashCode() + Strings.hash(this.updateTime, (Strings.hash(this.contentJson, (l == null ? 0 : l.hashCode()) * 31, 31) + this.isCollect) * 31, 31);
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = Strings.builder("RecordEntity(id=");
      builder.append(this.id);
      builder.append(", contentJson=");
      builder.append(this.contentJson);
      builder.append(", isCollect=");
      builder.append(this.isCollect);
      builder.append(", updateTime=");
      builder.append(this.updateTime);
      builder.append(", collectTime=");
      return Strings.finish(builder, this.collectTime, ')');
   }
}
