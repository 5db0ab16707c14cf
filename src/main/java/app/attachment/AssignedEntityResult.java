package app.attachment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AssignedEntityResult implements j.b_2
{
	public static final j.l_2[] FIELDS = new j.l_2[]{
			j.l_2.e("__typename", "__typename", false, Collections.emptyList()),
			j.l_2.e("assetId", "assetId", true, Collections.emptyList()),
			j.l_2.e("assetName", "assetName", true, Collections.emptyList()),
			j.l_2.e("personId", "personId", true, Collections.emptyList()),
			j.l_2.e("personName", "personName", true, Collections.emptyList())};

	public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
			Arrays.asList(new String[]{"AssignedEntity"}));

	public final String typename;

	public final String assetId;

	public final String assetName;

	public final String personId;

	public final String personName;

	public volatile String cachedToString;

	public volatile int cachedHashCode;

	public volatile boolean hashCodeComputed;

	public AssignedEntityResult(String typename, String assetId, String assetName, String personId, String personName)
	{
		if(typename == null) {
			throw new NullPointerException("__typename == null");
		}
		this.typename = typename;
		this.assetId = assetId;
		this.assetName = assetName;
		this.personId = personId;
		this.personName = personName;
	}

	@Override
	public final j.n_2 a()
	{
		return new j.n_2()
		{
			@Override
			public final void a(s.b_2 writer)
			{
				writer.j(AssignedEntityResult.FIELDS[0], AssignedEntityResult.this.typename);
				writer.j(AssignedEntityResult.FIELDS[1], AssignedEntityResult.this.assetId);
				writer.j(AssignedEntityResult.FIELDS[2], AssignedEntityResult.this.assetName);
				writer.j(AssignedEntityResult.FIELDS[3], AssignedEntityResult.this.personId);
				writer.j(AssignedEntityResult.FIELDS[4], AssignedEntityResult.this.personName);
			}
		};
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if(o instanceof AssignedEntityResult)
		{
			AssignedEntityResult that = (AssignedEntityResult) o;
			return this.typename.equals(that.typename) && ((this.assetId == null) ? (that.assetId == null) : this.assetId.equals(that.assetId)) && ((this.assetName == null) ? (that.assetName == null) : this.assetName.equals(that.assetName)) && ((this.personId == null) ? (that.personId == null) : this.personId.equals(that.personId)) && ((this.personName == null) ? (that.personName == null) : this.personName.equals(that.personName));
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		if(!hashCodeComputed)
		{
			this.cachedHashCode = 1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.typename.hashCode()) ^ ((this.assetId == null) ? 0 : this.assetId.hashCode())) ^ ((this.assetName == null) ? 0 : this.assetName.hashCode())) ^ ((this.personId == null) ? 0 : this.personId.hashCode())) ^ ((this.personName == null) ? 0 : this.personName.hashCode());
			this.hashCodeComputed = true;
		}
		return this.cachedHashCode;
	}

	@Override
	public String toString()
	{
		if(this.cachedToString == null) {

			var s = (((("AssignedEntityResult{" + "__typename=") + this.typename)
					+ ", assetId=") + this.assetId + ", assetName=") + this.assetName + ", personId="
					+ this.personId + ", personName=" + this.personName + "";
			this.cachedToString = s;
		}
		return this.cachedToString;
	}

	public static final class AssignedEntityResultMapper implements j.m_2<AssignedEntityResult>
	{
		public static AssignedEntityResult map(j.o_2 reader)
		{
			x.d_2 realReader = (x.d_2) reader;
			return new AssignedEntityResult(realReader.h(AssignedEntityResult.FIELDS[0]),
					realReader.h(AssignedEntityResult.FIELDS[1]), realReader.h(AssignedEntityResult.FIELDS[2]),
					realReader.h(AssignedEntityResult.FIELDS[3]), realReader.h(AssignedEntityResult.FIELDS[4]));
		}

		@Override
		public final AssignedEntityResult a(x.d_2 reader)
		{
			return map(reader);
		}
	}
}
