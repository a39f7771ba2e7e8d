/*
 * Builds IFilter instances from filter definitions stored in Android typed-array resources.
 * initialize must run with a GL context current. It creates the EffectContext, reads
 * R.array.filters into FilterData entries, and then serves createFilter requests that were queued
 * before it ran. Each filter's constructor is built lazily on its first request and cached, so its
 * Effect objects are created once and shared by the filters it produces. destroy releases the
 * cached constructors, the effect context and the shader effect context.
 */
package com.jalnovik.androidstudioeditor.glrender.filters;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.media.effect.EffectFactory;
import android.support.annotation.StringRes;
import android.util.Log;
import android.util.TypedValue;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.glrender.IOpenglHandler;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

import java.util.ArrayList;
import java.util.List;

public class FilterFactory
{
	public static final String TAG = "FilterFactory";

	private final IOpenglHandler handler;
	private AssetManager assetManager;
	protected Resources resources;
	protected EffectContext context;
	protected EffectFactory factory;
	/**
	 * Created on the first custom-shader effect and shared by all later ones.
	 */
	protected ShaderEffectContext shaderEffectContext = null;

	/**
	 * Parsed filter list in resource order; entry 0 is the fallback for unknown names.
	 */
	protected final List<FilterData> filters = new ArrayList<>();
	/**
	 * Requests made while no effect context existed. initialize replays them and then clears the
	 * list.
	 */
	protected final List<QueuedFilterRequest> queuedFilterRequests = new ArrayList<>();

	public FilterFactory(final IOpenglHandler handler)
	{
		this.context = null;
		this.factory = null;

		this.handler = handler;
	}

	public void initialize(final AssetManager assetManager, final Resources resources)
	{
		this.assetManager = assetManager;
		this.context = EffectContext.createWithCurrentGlContext();
		this.factory = this.context.getFactory();
		this.resources = resources;

		// Each item of R.array.filters is itself a typed array: slot 0 holds the filter's name
		// string, slot 1 its class string and slot 3 its effects array.
		final TypedArray filters = resources.obtainTypedArray(R.array.filters);
		for (int i = 0; i != filters.length(); ++i)
		{
			final int id = filters.getResourceId(i, -1);
			// Items that are not resource references are logged and skipped, so the filter list
			// can be shorter than the array.
			if (id == -1)
			{
				Log.w(TAG, "Resource filters has an improper item at " + i);
				continue;
			}

			TypedArray filterData = resources.obtainTypedArray(id);
			int nameId = filterData.getResourceId(0, -1);
			// A filter without a name keeps its place in the list but is registered under the
			// empty filter's name string.
			if (nameId == -1)
			{
				Log.w(TAG, "Filter " + i + " data has a bad id.");
				nameId = R.string.filterEmptyName;
			}
			else
			{
				Log.d(TAG, "Found filter " + resources.getString(nameId));
			}

			this.filters.add(new FilterData(nameId, id));
			filterData.recycle();
		}
		filters.recycle();

		// Queued requests are replayed with no old filter to recycle.
		for (final QueuedFilterRequest request : this.queuedFilterRequests)
		{
			this.doCreateFilter(request.filter, request.outputWidth, request.outputHeight, request.callback);
		}
		this.queuedFilterRequests.clear();
	}

	public void destroy()
	{
		// Only filters requested at least once have a constructor. Destroying an effects
		// constructor releases the effects it shared with the filters it produced.
		for (final FilterData filter : this.filters)
		{
			if (filter.constructor != null)
			{
				filter.constructor.destroy();
				filter.constructor = null;

			}
		}

		this.factory = null;
		if (this.context != null)
		{
			this.context.release();
			this.context = null;
		}

		if (this.shaderEffectContext != null)
		{
			this.shaderEffectContext.destroy();
			this.shaderEffectContext = null;
		}
	}

	public void createFilter(@StringRes final int filter, final int outputWidth, final int outputHeight, ICallbackResult<IFilter> callback, IFilter oldItem)
	{
		// A null context means no effect context exists yet. The request is kept and answered when
		// initialize runs.
		if (this.context == null)
		{
			this.queuedFilterRequests.add(new QueuedFilterRequest(filter, outputWidth, outputHeight, callback));
		}
		else
		{
			this.doCreateFilter(filter, outputWidth, outputHeight, callback, oldItem);
		}
	}

	protected void doCreateFilter(@StringRes final int filter, final int outputWidth, final int outputHeight, final ICallbackResult<IFilter> callback)
	{
		doCreateFilter(filter, outputWidth, outputHeight, callback, null);
	}
	
	/**
	 * Resolves the filter synchronously. It looks up the filter data, builds or reuses the
	 * constructor, creates the filter and passes it to the callback with a null failure.
	 */
	protected void doCreateFilter(@StringRes final int filter, final int outputWidth, final int outputHeight, final ICallbackResult<IFilter> callback, IFilter oldItem)
	{
		Log.d(TAG, "Loading filter " + this.resources.getString(filter));
		FilterData data = this.getFilterData(filter);
		IFilterConstructor constructor = this.getConstructor(data);
		IFilter instance = constructor.createFilter(outputWidth, outputHeight, oldItem);
		callback.resultReceived(instance, null);
	}

	/**
	 * Searches by name string id. An unknown id logs a warning with a Throwable for the caller's
	 * stack trace and returns the first filter as a fallback.
	 */
	protected FilterData getFilterData(@StringRes final int name)
	{
		for (final FilterData filterData : this.filters)
		{
			if (filterData.nameId == name)
			{
				return filterData;
			}
		}

		Log.w(TAG, "Could not find filter data for id " + name, new Throwable());
		return this.filters.get(0);
	}

	protected IFilterConstructor getConstructor(final FilterData item)
	{
		if (item.constructor == null)
		{
			this.makeConstructor(item);
		}
		return item.constructor;
	}

	protected void makeConstructor(final FilterData item)
	{
		// Slot 1 of the filter's array selects the constructor kind: the empty class, the effects
		// class, or anything else, which falls back to empty with a warning.
		final TypedArray data = this.resources.obtainTypedArray(item.resourceId);
		final int classNameId = data.getResourceId(1, -1);
		if (classNameId == R.string.filterClassEmpty)
		{
			this.makeConstructorEmpty(item);
		}
		else if (classNameId == R.string.filterClassEffects)
		{
			int resourceId;
			// Slot 3 holds the effects array. A failure to read it becomes -1, so
			// makeConstructorEffect falls back to an empty filter.
			try
			{
				resourceId = data.getResourceId(3, -1);
			} catch (RuntimeException e) {
				Log.w(TAG, "Error when getting the effects for " + this.resources.getString(item.nameId));
				resourceId = -1;
			}
			this.makeConstructorEffect(item, resourceId);
		}
		else
		{
			Log.w(TAG, "Could not determine filter " + this.resources.getString(item.nameId) + " class " + classNameId + " because it is unrecognized.");
			this.makeConstructorEmpty(item);
		}

		data.recycle();
	}

	protected void makeConstructorEmpty(final FilterData item)
	{
		item.constructor = new FilterConstructorEmpty();
	}

	/**
	 * Builds one Effect per item of the effects array, in the same order, and EffectFilter runs
	 * them in that order. Bad items still yield the fallback Effect, so indices stay aligned with
	 * the resource.
	 */
	protected void makeConstructorEffect(final FilterData item, final int resourceId)
	{
		if (resourceId == -1)
		{
			Log.w(TAG, "Could not find the effects of " + this.resources.getString(item.nameId) + " because of bad data.");
			makeConstructorEmpty(item);
			return;
		}

		final TypedArray effectsData = this.resources.obtainTypedArray(resourceId);
		final Effect[] effects = new Effect[effectsData.length()];
		for (int i = 0; i != effects.length; ++i)
		{
			final int effectId = effectsData.getResourceId(i, -1);
			effects[i] = newEffect(item.nameId, i, effectId);
		}

		effectsData.recycle();
		item.constructor = new FilterConstructorEffects(resourceId, effects);
	}

	/**
	 * Each effect item is a typed array. Slot 0 holds its class string. Slot 1 holds either the
	 * media effect name string or, for custom shaders, a shader array. From slot 2 on come
	 * name/value parameter pairs. An unrecognized class or name returns the fallback effect.
	 */
	protected Effect newEffect(final int filterName, final int effectIndex, int resourceId)
	{
		Effect effect = null;
		if (resourceId == -1)
		{
			Log.w(TAG, "Could not find effect " + effectIndex + " of " + this.resources.getString(filterName) + " because of bad data.");
			return this.newEffect();
		}

		final TypedArray data = this.resources.obtainTypedArray(resourceId);
		final int classNameId = data.getResourceId(0, -1);
		final int nameId = data.getResourceId(1, -1);

		final String name;
		if (classNameId == R.string.effectClassAndroidMediaEffect)
		{
			if (nameId == R.string.filterEffectBrightnessName)
			{
				name = "android.media.effect.effects.BrightnessEffect";
			}
			else if (nameId == R.string.filterEffectContrastName)
			{
				name = "android.media.effect.effects.ContrastEffect";
			}
			else if (nameId == R.string.filterEffectGreyScaleName)
			{
				name = "android.media.effect.effects.GrayscaleEffect";
			}
			else if (nameId == R.string.filterEffectSaturation)
			{
				name = "android.media.effect.effects.SaturateEffect";
			}
			else if (nameId == R.string.filterEffectSepiaName)
			{
				name = "android.media.effect.effects.SepiaEffect";
			}
			else
			{
				Log.w(TAG, "Could not find effect class " + effectIndex + " of " + this.resources.getString(filterName) +
				           " because effect name " + nameId + " is unrecognized.");
				return this.newEffect();
			}

			// Uses the EffectFactory of the context made in initialize, so this path only works
			// after initialize.
			effect = this.factory.createEffect(name);
		}
		else if (classNameId == R.string.effectClassCustomShader)
		{
			// The shader array holds the effect name, the vertex shader and the fragment shader in
			// slots 0 to 2.
			final TypedArray shaders = this.resources.obtainTypedArray(nameId);
			name = shaders.getString(0);
			final String vertexShader = shaders.getString(1);
			final String fragmentShader = shaders.getString(2);

			if (this.shaderEffectContext == null)
			{
				this.shaderEffectContext = ShaderEffectContext.create(this.handler);
			}

			effect = ShaderEffect.create(this.assetManager, this.shaderEffectContext, name, vertexShader, fragmentShader);

			shaders.recycle();
		}
		else
		{
			Log.w(TAG, "Could not find the effect class " + effectIndex + " of " + this.resources.getString(filterName) +
			           " because the class ID " + classNameId + " is unrecognized.");
			return this.newEffect();
		}

		// Parameters come in name/value pairs starting at slot 2; an array of length 6 yields
		// pairs at 2 and 4.
		for (int i = 2; i < data.length(); i += 2)
		{
			this.setParameter(filterName, effectIndex, name, effect, data, i);
		}

		data.recycle();
		return effect;
	}

	/**
	 * Fallback effect: a brightness of 1.0 leaves the image unchanged, so bad data yields a step
	 * that passes the image through.
	 */
	protected Effect newEffect()
	{
		final Effect effect = this.factory.createEffect("android.media.effect.effects.BrightnessEffect");
		effect.setParameter("brightness", 1.0f);
		return effect;
	}

	/**
	 * Reads the parameter name at index and its value at index + 1, then dispatches on the value's
	 * resource type.
	 */
	protected void setParameter(final int filterName, final int effectIndex, final String effectName, final Effect effect, final TypedArray data,
		final int index)
	{
		final String parameterName = data.getString(index);
		final int valueIndex = index + 1;
		final TypedValue value = data.peekValue(valueIndex);
		switch (value.type)
		{
			// Check for floats
			case TypedValue.TYPE_FLOAT:
			case TypedValue.TYPE_FRACTION:
			{
				// Fractions are resolved with base and parent base 1.0, so 50% becomes 0.5.
				final float valueFloat = value.type == TypedValue.TYPE_FRACTION ? value.getFraction(1.0f, 1.0f) : value.getFloat();
				effect.setParameter(parameterName, valueFloat);
				break;
			}

			// Check for ints
			case TypedValue.TYPE_INT_DEC:
			case TypedValue.TYPE_INT_HEX:
			{
				final int valueInt = data.getInt(valueIndex, 0);
				effect.setParameter(parameterName, valueInt);
				break;
			}

			// Check for colours
			case TypedValue.TYPE_INT_COLOR_ARGB4:
			case TypedValue.TYPE_INT_COLOR_ARGB8:
			case TypedValue.TYPE_INT_COLOR_RGB4:
			case TypedValue.TYPE_INT_COLOR_RGB8:
			{
				// Colours are passed as packed ARGB ints and default to opaque white if
				// unreadable.
				final int color = data.getColor(valueIndex, 0xffffffff);
				effect.setParameter(parameterName, color);
				break;
			}

			// Check for float arrays
			case TypedValue.TYPE_REFERENCE:
			{
				// A reference names another typed array. Its items are read as floats, with 0.0
				// for unreadable items, and passed on as a float array.
				final TypedArray arrayData = this.resources.obtainTypedArray(value.resourceId);
				final int length = arrayData.length();
				final float[] values = new float[length];
				for (int i = 0; i != length; ++i)
				{
					values[i] = arrayData.getFloat(i, 0.0f);
				}
				arrayData.recycle();
				effect.setParameter(parameterName, values);
				break;
			}

			// Unsupported value type
			default:
			{
				// Unknown value types are logged and the parameter is left unset.
				Log.w(TAG, "Could not parse parameter " + parameterName + " of " + this.resources.getString(filterName) + " effect " +
				           effectIndex + " " + effectName + " because the type was unrecognized.");
			}
		}
	}

	/**
	 * One parsed filter entry: its name string id, its typed-array id and a lazily built
	 * constructor.
	 */
	protected class FilterData
	{
		public final int nameId;
		public final int resourceId;
		public IFilterConstructor constructor;

		public FilterData(final int nameId, final int resourceId)
		{
			this.nameId = nameId;
			this.resourceId = resourceId;
		}
	}

	/**
	 * Produces filters for one definition; createFilter may hand back the old filter instead of a
	 * new object.
	 */
	protected interface IFilterConstructor
	{
		void destroy();

		IFilter createFilter(final int outputWidth, final int outputHeight, IFilter oldFilter);
	}

	protected class FilterConstructorEmpty
		implements
			IFilterConstructor
	{
		protected IFilter filter = null;

		@Override
		public void destroy()
		{
		}

		@Override
		public IFilter createFilter(final int outputWidth, final int outputHeight, IFilter oldFilter)
		{
			// Creates one EmptyFilter per constructor and returns that same instance for every
			// request.
			if (this.filter == null)
			{
				this.filter = new EmptyFilter();
			}

			return this.filter;
		}
	}

	protected class FilterConstructorEffects
		implements
			IFilterConstructor
	{
		/**
		 * Resource id of the effects array. EffectFilter stores it, and createFilter compares it
		 * to see whether a filter already holds these effects.
		 */
		protected final int id;
		protected Effect[] effects;

		public FilterConstructorEffects(final int id, final Effect[] effects)
		{
			this.id = id;
			this.effects = effects;
		}

		@Override
		public void destroy()
		{
			// Releases the shared effects once; a second call finds them null and does nothing.
			if (this.effects != null)
			{
				for (final Effect e : this.effects)
				{
					e.release();
				}

				this.effects = null;
			}
		}

		@Override
		public IFilter createFilter(final int outputWidth, final int outputHeight, IFilter oldFilter)
		{
			IFilter filter;
			// An existing EffectFilter is recycled along with its textures. Its effects are
			// swapped only when it was built from a different effects array.
			if (oldFilter != null && oldFilter.getType() == EffectFilter.TYPE)
			{
				filter = oldFilter;
				if (((EffectFilter)oldFilter).getId() != this.id)
				{
					((EffectFilter)oldFilter).setEffects(this.id, this.effects);
				}
			}
			else
			{
				filter = new EffectFilter(this.id, this.effects, outputWidth, outputHeight);
			}

			return filter;
		}
	}

	/**
	 * Arguments of a createFilter call made before an effect context existed, kept until
	 * initialize serves them.
	 */
	protected class QueuedFilterRequest
	{
		@StringRes
		public final int filter;
		public final int outputWidth;
		public final int outputHeight;
		public final ICallbackResult<IFilter> callback;

		public QueuedFilterRequest(@StringRes final int filter, final int outputWidth, final int outputHeight, final ICallbackResult<IFilter> callback)
		{
			this.filter = filter;
			this.outputWidth = outputWidth;
			this.outputHeight = outputHeight;
			this.callback = callback;
		}
	}
}
