package app.attachment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LocationResult2 implements j.b_2 {
   public static final j.l_2[] FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), new j.l_2(j.l_2.d_2.DOUBLE, "lat", "lat", null, true, Collections.<j.l_2.b_2>emptyList()), new j.l_2(j.l_2.d_2.DOUBLE, "lng", "lng", null, true, Collections.<j.l_2.b_2>emptyList())};
   public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Coordinates"));
   public final String typename;
   public final Double lat;
   public final Double lng;
   public volatile String cachedToString;
   public volatile int cachedHashCode;
   public volatile boolean hashCodeComputed;

   public LocationResult2(String typename, Double lat, Double lng) {
      if(typename == null) {
         throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.lat = lat;
      this.lng = lng;
   }

   @Override
   public j.n_2 a() {
      return new j.n_2() {
         @Override
         public void a(s.b_2 writer) {
            writer.j(LocationResult2.FIELDS[0], LocationResult2.this.typename);
            writer.j(LocationResult2.FIELDS[1], LocationResult2.this.lat != null ? BigDecimal.valueOf(LocationResult2.this.lat.doubleValue()) : null);
            writer.j(LocationResult2.FIELDS[2], LocationResult2.this.lng != null ? BigDecimal.valueOf(LocationResult2.this.lng.doubleValue()) : null);
         }
      };
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(o instanceof LocationResult2) {
         LocationResult2 that = (LocationResult2)o;
         return this.typename.equals(that.typename) && (this.lat == null?that.lat == null:this.lat.equals(that.lat)) && (this.lng == null?that.lng == null:this.lng.equals(that.lng));
      } else {
         return false;
      }
   }

   public int hashCode() {
      if(!this.hashCodeComputed) {
         int h = 1;
         h = h * 1000003 ^ this.typename.hashCode();
         h = h * 1000003 ^ (this.lat == null?0:this.lat.hashCode());
         h = h * 1000003 ^ (this.lng == null?0:this.lng.hashCode());
         this.cachedHashCode = h;
         this.hashCodeComputed = true;
      }

      return this.cachedHashCode;
   }

   public String toString() {
      if(this.cachedToString == null) {
         this.cachedToString = "LocationResult{__typename=" + this.typename + ", lat=" + this.lat + ", lng=" + this.lng + "}";
      }

      return this.cachedToString;
   }

   public static final class LocationResultMapper implements j.m_2<LocationResult2> {
      public static LocationResult2 map(j.o_2 responseReader) {
         x.d_2 reader = (x.d_2) responseReader;
         String __typename = reader.h(LocationResult2.FIELDS[0]);
         Double lat = reader.e(LocationResult2.FIELDS[1]);
         Double lng = reader.e(LocationResult2.FIELDS[2]);
         return new LocationResult2(__typename, lat, lng);
      }

      @Override
      public LocationResult2 a(x.d_2 reader) {
         return map(reader);
      }
   }
}
