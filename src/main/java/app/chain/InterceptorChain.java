/*
 * Passes a request through a list of interceptors one at a time, and each interceptor gets a new
 * chain whose index points to the next one.
 */
package app.chain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class InterceptorChain
        implements q.b_2
{
	public final ArrayList interceptors;
	public final int index;

	public InterceptorChain(List<q.a_2> list,	int index)
	{
		// An index equal to the size is allowed, but that chain throws when b is called.
		if(index > list.size())
		{
			throw new IllegalArgumentException();
		}
		interceptors = new ArrayList<>(list);
		this.index = index;
	}

	/**
	 * Disposes every interceptor in the copied list, not only those from index on.
	 */
	public final void a()
	{
		for(q.a_2 interceptor : (ArrayList<q.a_2>) interceptors)
		{
			interceptor.dispose();
		}
	}

    @Override
	public final void b(q.a_2.c_2 request,	Executor executor, q.a_2.a_3 callback)
	{
		if(index >= interceptors.size())
		{
			throw new IllegalStateException();
		}
		q.a_2 interceptor = (q.a_2)interceptors.get(index);
		// the next interceptor continues with the rest of the chain
		q.b_2 chain = (q.b_2)new InterceptorChain(interceptors, index + 1);
		interceptor.interceptAsync(request, chain, executor, callback);
	}
}
