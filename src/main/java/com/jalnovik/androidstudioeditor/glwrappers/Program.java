/*
 * Wraps an OpenGL ES 2.0 shader program. It loads GLSL source from the assets "shaders" folder,
 * compiles a vertex shader and a fragment shader, links them, and keeps the GL names so that
 * destroy can delete them. Uniform and attribute locations are looked up once by name through
 * addUniform and addAttribute, and stored in arrays indexed by the enum values, so later
 * setUniform and getAttribute calls go by enum instead of by name. The asynchronous create reads
 * the files on a new thread, then queues compilation on the IOpenglHandler, because GL calls must
 * run on the thread that holds the context. The result, possibly null, arrives through the
 * callback, and a newly created program is left current.
 */
package com.jalnovik.androidstudioeditor.glwrappers;

import android.content.res.AssetManager;
import android.opengl.GLES20;
import android.util.Log;

import com.jalnovik.androidstudioeditor.glrender.IOpenglHandler;
import com.jalnovik.androidstudioeditor.utils.Destroyable;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Program implements Destroyable
	{
	public static final String TAG = "Program";
	public static final int NULL_GL_PROGRAM = 0;
	public static final int NULL_GL_SHADER = 0;

	/**
	 * The array sizes come from the enum counts, which assumes each enum's toInt values run from 0
	 * to count minus one, as the listed values do (0 to 8 and 0 to 6).
	 */
	public static int UNIFORM_DEFINITIONS_SIZE = UniformDefinitions.values().length;
	public static int ATTRIBUTE_DEFINITIONS_SIZE = AttributeDefinitions.values().length;

	// Indices of uniforms in the shader program.
	protected int uniformLocations[] = new int[ UNIFORM_DEFINITIONS_SIZE ];
	/**
	 * Entries start at -1, set in the constructor, which is the value GL itself returns for a name
	 * it cannot find.
	 */
	protected int attributeLocations[] = new int[ ATTRIBUTE_DEFINITIONS_SIZE ];
	protected int vertexShader;
	protected int fragmentShader;
	protected int program;

	/**
	 * Returns the file's text with each line ended by "\n"; for example, fileName "basic" reads
	 * shaders/basic.glsl. On an IOException it logs and returns whatever was read before the
	 * error, which then fails to compile.
	 */
	public static String openShaderFile( AssetManager assets, String fileName )
		{
		// Record all of the shader code to produce shaders.
		String shaderLocation = "shaders/" + fileName + ".glsl";
		String shaderCode = "";

		// Open the given shader file.
		try
			{
			final InputStreamReader inputStreamReader = new InputStreamReader( assets.open( shaderLocation ) );
			final BufferedReader bufferedReader = new BufferedReader( inputStreamReader );

			// Record all given lines of the shader.
			String shaderLine = bufferedReader.readLine();
			while ( shaderLine != null )
				{
				shaderCode += shaderLine + "\n";
				shaderLine = bufferedReader.readLine();
				}
			bufferedReader.close();
			}
		// If there was an error, make a log file.
		catch ( IOException e )
			{
			Log.e( TAG, "Could not read file " + shaderLocation, e );
			}
		return shaderCode;
		}

	/**
	 * Must run on the GL thread. Returns null when either shader fails to compile or linking
	 * fails; on those paths it deletes the shaders it already made so no GL objects are left
	 * behind.
	 */
	public static Program create( String vertexShaderCode, String fragmentShaderCode )
		{
		// Create shader objects out of the given code.
		int vertexShader = compileShader( vertexShaderCode, GLES20.GL_VERTEX_SHADER );
		if ( vertexShader == NULL_GL_SHADER )
			{
			// Return no program.
			return null;
			}
		// The fragment shader is compiled only after the vertex shader has succeeded.
		int fragmentShader = compileShader( fragmentShaderCode, GLES20.GL_FRAGMENT_SHADER );
		if ( fragmentShader == NULL_GL_SHADER )
			{
			// Delete the already-built vertex shader.
			GLES20.glDeleteShader( vertexShader );
			Utils.checkError( "Deleted vertex shader" );
			// Return no program.
			return null;
			}

		// Create the program to hold these two shaders
		int program = GLES20.glCreateProgram();
		if ( program == NULL_GL_PROGRAM )
			{
			Log.e( TAG, "Could not create program.", new Throwable() );
			}
		Utils.checkError( "Created program" );

		// Attach the vertex and fragment shaders to this program
		GLES20.glAttachShader( program, vertexShader );
		Utils.checkError( "Attach vertex shader" );
		GLES20.glAttachShader( program, fragmentShader );
		Utils.checkError( "Attach fragment shader" );

		// Produce values in the program that can be used to access data.
		GLES20.glLinkProgram( program );
		Utils.checkError( "Attach fragment shader" );

		// Ensure that the program successfully linked with the shaders (as to catch errors in GLSL).
		int[] linkStatus = new int[ 1 ];
		// GL_LINK_STATUS is 0 when linking failed, and the program info log then holds the linker
		// messages, such as a varying declared in only one of the two shaders.
		GLES20.glGetProgramiv( program, GLES20.GL_LINK_STATUS, linkStatus, 0 );
		if ( linkStatus[ 0 ] == 0 )
			{
			String programLogInfo = GLES20.glGetProgramInfoLog( program );
			Log.e( TAG, "Could not link shader program: " + programLogInfo, new Throwable() );
			GLES20.glDeleteProgram( program );
			GLES20.glDeleteShader( fragmentShader );
			GLES20.glDeleteShader( vertexShader );
			Utils.checkError( "Delete program" );
			}
		else
			{
			final Program newProgram = new Program( vertexShader, fragmentShader, program );
			// Calling use here leaves the new program current, so callers can set uniforms on it
			// straight away.
			newProgram.use();
			return newProgram;
			}
		return null;
		}
	
	/**
	 * Returns at once. The files are read on a fresh thread, off the GL thread, and compiling is
	 * then handed to the GL queue by the overload below, so programReceiver is called on the
	 * handler's thread, not the caller's.
	 */
	public static void create( final IOpenglHandler handler, final AssetManager assets, final String vertexShaderFileName, final String fragmentShaderFileName, final ICallbackResult<Program> programReceiver )
		{
		final Runnable loadShaderRunnable = new Runnable() {
			
			@Override
			public void run()
				{
				final String vertexShaderContents = Program.openShaderFile( assets, vertexShaderFileName );
				final String fragmentShaderContents = Program.openShaderFile( assets, fragmentShaderFileName );
				Program.create( handler, vertexShaderContents, fragmentShaderContents, programReceiver );
				}
			};
			
		new Thread( loadShaderRunnable ).start();
		}
	
	/**
	 * Compiles on whichever thread handler.queue runs its tasks. The callback receives null on
	 * failure, and always receives null as its second argument.
	 */
	public static void create( IOpenglHandler handler, final String vertexShaderContents, final String fragmentShaderContents, final ICallbackResult<Program> programReceiver )
		{
		handler.queue( new Runnable() {
			
				@Override
				public void run()
					{
					final Program program = Program.create( vertexShaderContents, fragmentShaderContents );
					programReceiver.resultReceived( program, null );	
					}
				});
		}
		
	@Override
	public void destroy()
		{
		Log.d( "Program", "Destroying program " +  program + " with shaders " + vertexShader + " and " + fragmentShader + ". Thread: " + android.os.Process.myTid() );
		// Each handle is reset to zero after it is deleted, so a second call to destroy deletes
		// nothing.
		if ( program != NULL_GL_PROGRAM )
			{
			GLES20.glDeleteProgram( program );
			program = NULL_GL_PROGRAM;
			}
		Utils.checkError( "Delete program" );

		if ( fragmentShader != NULL_GL_SHADER )
			{
			GLES20.glDeleteShader( fragmentShader );
			fragmentShader = NULL_GL_SHADER;
			}
		Utils.checkError( "Delete fragment shadow" );
		
		if ( vertexShader != NULL_GL_SHADER )
			{
			GLES20.glDeleteShader( vertexShader );
			vertexShader = NULL_GL_SHADER;
			}
		Utils.checkError( "Delete fragment vertex" );
		}

	public int getUniformLocation( String uniformName )
		{
		return GLES20.glGetUniformLocation( program, uniformName );
		}

	/**
	 * Stores -1 when the name is not an active uniform, for example one the GLSL compiler removed
	 * because it was unused. GL ignores uniform calls at location -1, and hasUniform then returns
	 * false.
	 */
	public void addUniform( String uniformName, Program.UniformDefinitions uniformId )
		{
		// Get and record the location of the given uniform name.
		uniformLocations[ uniformId.toInt() ] = GLES20.glGetUniformLocation( program, uniformName );
		Utils.checkError( "Add uniform" );
		}

	public void addAttribute( String attributeName, Program.AttributeDefinitions attributeId )
		{
		// Get and record the location of the given attribute name.
		attributeLocations[ attributeId.toInt() ] = GLES20.glGetAttribLocation( program, attributeName );
		// Enabling the array here means callers only have to point vertex data at getAttribute's
		// location before drawing.
		GLES20.glEnableVertexAttribArray( attributeLocations[ attributeId.toInt() ] );
		Utils.checkError( "Add attribute" );
		}

	/**
	 * glUniform1i also sets samplers; for example, setUniform(TEXTURE, 0) samples from texture
	 * unit 0. It writes to the current program, so use must have been called for this program
	 * first.
	 */
	public void setUniform( Program.UniformDefinitions uniformId, int value )
		{
		GLES20.glUniform1i( uniformLocations[ uniformId.toInt() ], value );
		Utils.checkError( "Set uniform" );
		}

	/**
	 * Takes a raw location, such as one from getUniformLocation, instead of an enum slot.
	 */
	public void setUniform( int uniform, float value )
		{
		GLES20.glUniform1f( uniform, value );
		Utils.checkError( "Set uniform" );
		}
	
	public void setUniform( Program.UniformDefinitions uniformId, float valueX, float valueY, float valueZ, float valueW )
		{
		GLES20.glUniform4f( uniformLocations[ uniformId.toInt() ], valueX, valueY, valueZ, valueW );
		Utils.checkError( "Set uniform" );
		}

	public void setUniform( UniformDefinitions id, float[] value )
		{
		setUniform( uniformLocations[ id.toInt() ], value );
		}

	/**
	 * The array length picks the GL call: lengths 1 to 4 set a float vector of that size, 9 sets a
	 * 3x3 matrix and 16 sets a 4x4 matrix, both read column-major because transpose is false. Any
	 * other length, such as 6, is only logged.
	 */
	public void setUniform( int uniformLocation, float[] value )
		{
		// Set the vector uniform, depending on what type this is.
		switch ( value.length )
			{
			case 1:
					GLES20.glUniform1fv( uniformLocation, 1, value, 0 );
					break;
			case 2:
					GLES20.glUniform2fv( uniformLocation, 1, value, 0 );
					break;
			case 3:
					GLES20.glUniform3fv( uniformLocation, 1, value, 0 );
					break;
			case 4:
					GLES20.glUniform4fv( uniformLocation, 1, value, 0 );
					break;
			case 9:
					GLES20.glUniformMatrix3fv( uniformLocation, 1, false, value, 0 );
					break;
			case 16:
					GLES20.glUniformMatrix4fv( uniformLocation, 1, false, value, 0 );
					break;
			default:
					Log.e( "Program", "Could not set uniform vector of size " + value.length, new Throwable() );
			}
		Utils.checkError( "Set uniform" );
		}

	public boolean hasUniform( UniformDefinitions uniformId )
		{
		// True only after addUniform has found an active uniform; the slot holds -1 otherwise.
		return ( uniformLocations[ uniformId.toInt() ] >= 0 );
		}

	public int getAttribute( Program.AttributeDefinitions attribute )
		{
		return attributeLocations[ attribute.toInt() ];
		}

	public void use()
		{
		GLES20.glUseProgram( program );
		Utils.checkError( "Use program" );
		}

	public enum UniformDefinitions
		{
				PROJECTION( 0 ),
				MODEL_VIEW( 1 ),
				TEXTURE( 2 ),
				HAS_TEXTURE( 3 ),
				COLOR( 4 ),
				TEXEL_SIZE( 5 ),
				SHADOW_TEXTURE( 6 ),
				SHADOW_COLOR( 7 ),
				TEXTURE_TRANSFORM( 8 );
		protected int value;

		UniformDefinitions( int value )
			{
			this.value = value;
			}

		public int toInt()
			{
			return value;
			}
		}

	public enum AttributeDefinitions
		{
				POINT_TYPE( 0 ),
				POSITION( 1 ),
				CONTROL_A( 2 ),
				CONTROL_B( 3 ),
				TEXTURE_COORDINATE( 4 ),
				NORMAL( 5 ),
				TANGENT( 6 );
		protected int value;

		AttributeDefinitions( int value )
			{
			this.value = value;
			}

		public int toInt()
			{
			return value;
			}
		}


	protected Program( int vertexShader, int fragmentShader, int program )
		{		
		this.vertexShader = vertexShader;
		this.fragmentShader = fragmentShader;
		this.program = program;
		Log.d( TAG, "Created program " +  program + " with shaders " + vertexShader + " and " + fragmentShader + ". Thread: " + android.os.Process.myTid() );
		
		// Filling with -1 makes slots that were never registered match GL's "not found" location,
		// instead of 0, which is a valid location.
		for ( int i = 0; i != uniformLocations.length; i++ )
			{
			uniformLocations[ i ] = -1;
			}

		for ( int i = 0; i != attributeLocations.length; i++ )
			{
			attributeLocations[ i ] = -1;
			}
		}

	protected static String shaderTypeToString( int shaderType )
		{
		return ( shaderType == GLES20.GL_VERTEX_SHADER ? "vertex" : "fragment" );
		}

	/**
	 * Returns the shader name, or 0 (NULL_GL_SHADER) when creation or compilation fails. On a
	 * compile failure the shader has already been deleted, and its info log and source have been
	 * logged.
	 */
	protected static int compileShader( String shaderCode, int shaderType )
		{
		// Create and ensure that the shader was correctly generated.
		int shader = GLES20.glCreateShader( shaderType );
		Utils.checkError( "Create shader" );

		if ( shader == NULL_GL_SHADER )
			{
				Log.e( TAG, "Could not create shader of type " + shaderTypeToString( shaderType ), new Throwable() );
			}
		else
			{
				if ( shader < 0 )
					{
					Log.w( TAG, "Created new shader with the negative ID of " + shader + ". No error was returned.", new Throwable() );
					}

				// Add the shader code to the shader and compile it.
				GLES20.glShaderSource( shader, shaderCode );
				Utils.checkError( "Set shader source" );
				GLES20.glCompileShader( shader );
				Utils.checkError( "Compile shader" );

				// Ensure that the shader code was compiled.
				int[] compileStatus = new int[ 1 ];
				GLES20.glGetShaderiv( shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0 );
				// GL_COMPILE_STATUS is 0 when GLSL compilation failed.
				if ( compileStatus[ 0 ] == 0 )
					{
					String shaderLogInfo = GLES20.glGetShaderInfoLog( shader );
					Log.e( TAG, "Could not compile " + shaderTypeToString( shaderType ) + " shader: " + shaderLogInfo, new Throwable() );
					Log.e( TAG, "Shader source: " + shaderCode );
					GLES20.glDeleteShader( shader );
					Utils.checkError( "Delete shader" );
					shader = 0;
					}
			}

		return shader;
		}
	}
