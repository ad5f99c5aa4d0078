/*
 * Describes a package (isPackage returns true) as a SqlTypeWithMethods whose catalog queries come
 * from the SqlPackageType profile key. There is no field query here, so getFieldIter returns null.
 * The methods, results and parameters getters each lock the default execution context and register
 * one profile statement. They bind the schema and type name, plus the method name for results and
 * parameters, then run the query and wrap its result set. Results and parameters choose between
 * two statements by whether an overload number was given: 1 or 3 without one, 2 or 4 with it as a
 * fourth parameter.
 */
package oracle.jpub.reflect;

import oracle.jpub.java.SqlName;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.DefaultContext;

public class SqlPackageType extends SqlTypeWithMethods {

  public boolean isPackage() {return true;}
  
  public SqlPackageType(SqlName sqlName)
       throws java.sql.SQLException
  {
   // 1999 is passed as the type code in place of a java.sql.Types constant, and generateMe is
   // always true.
   super(sqlName, 1999, // pending - some unique name
         true);
  } 

 protected SqlTypeWithMethods.fieldIter getFieldIter(
              String $schema , 
              String $typeName
)
     {
         // No field catalog query exists here; callers of getFieldIter receive null rather than an
         // iterator.
         return null;
      }
     
 protected SqlTypeWithMethods.methodIter getMethodIter(
              String init_$schema , 
              String init_$typeName
)        throws java.sql.SQLException
     
     {

{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  // If no default connection context is installed, the runtime error helper is called before any
  // statement is registered.
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  // The lock on the shared execution context keeps registration, binding, the query and the
  // release together for one caller.
  synchronized (execCtx)
  {    
      // Statement 0 of the package profile lists methods, with the schema and type name as its two
      // parameters.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlPackageType_SJProfileKeys.getKey(0), 0);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.methodIter(resultSet);
        
      }
      
      finally
      {
        
        // Frees the statement whether or not the query threw, after the iterator has been built
        // from its result set.
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
      
  }
 


protected SqlTypeWithMethods.resultIter getResultIter(
              String init_$schema , 
              String init_$typeName, 
              String init_$methodName, 
              Integer init_$overload 
)        throws java.sql.SQLException
     {
// A null overload selects statement 1, which binds three values; a given overload, say 2, selects
// statement 2 and binds the schema, type name, method name and 2.
if (init_$overload == null)
{
  
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  String $methodName = init_$methodName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 1 filters by schema, type name and method name only.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlPackageType_SJProfileKeys.getKey(0), 1);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        rtStatement.setString(3,$methodName);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.resultIter(resultSet);
        
      }
      
      finally
      {
        
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

else
  
{
  
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  String $methodName = init_$methodName;
  Integer $overload = init_$overload;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 2 adds the overload as its fourth parameter, bound as an Integer wrapper.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlPackageType_SJProfileKeys.getKey(0), 2);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        rtStatement.setString(3,$methodName);
        
        rtStatement.setIntWrapper(4,$overload);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.resultIter(resultSet);
        
      }
      
      finally
      {
        
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

}

protected SqlTypeWithMethods.paramIter getParamIter(
              String init_$schema , 
              String init_$typeName, 
              String init_$methodName, 
              Integer init_$overload 
)        throws java.sql.SQLException
     {
// Same choice as for results: a null overload gives statement 3 with three parameters, otherwise
// statement 4 with four.
if (init_$overload == null)
{
  
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  String $methodName = init_$methodName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 3 returns parameter rows filtered by schema, type name and method name.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlPackageType_SJProfileKeys.getKey(0), 3);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        rtStatement.setString(3,$methodName);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.paramIter(resultSet);
        
      }
      
      finally
      {
        
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

else
  
{
  
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  String $methodName = init_$methodName;
  Integer $overload = init_$overload;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 4 binds the overload number fourth, after the three name strings.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlPackageType_SJProfileKeys.getKey(0), 4);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        rtStatement.setString(3,$methodName);
        
        rtStatement.setIntWrapper(4,$overload);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.paramIter(resultSet);
        
      }
      
      finally
      {
        
        // Released on every exit from the try, including a failed bind or query.
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

}

}
