/*
 * Treats a schema-level unit as a package (isPackage is true) whose catalog queries come from the
 * SqlToplevelType profile key and are keyed by schema rather than by type name. getFieldIter
 * returns null. The methods getter binds only the schema; the results and parameters getters bind
 * the schema and method name, and the overload number third when one is given. Each getter locks
 * the default execution context, registers one profile statement, runs it, wraps the result set in
 * an iterator and releases the statement in a finally block.
 */
package oracle.jpub.reflect;

import oracle.jpub.java.SqlName;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.DefaultContext;

public class SqlToplevelType extends SqlTypeWithMethods {

  public boolean isPackage() {return true;}
  
  public SqlToplevelType(SqlName sqlName)
       throws java.sql.SQLException
  {
   // Built the same way as a package: type code 1999 and generateMe set to true.
   super(sqlName, 1999, // pending - some unique name
         true);
  } 

 protected SqlTypeWithMethods.fieldIter getFieldIter(
              String $schema , 
              String $typeName
)
     {
         // There is no field query, so getFieldIter yields null.
         return null;
      }
     
 protected SqlTypeWithMethods.methodIter getMethodIter(
              String init_$schema ,                               
              String init_$typeName
)        throws java.sql.SQLException
     
     {

{
  // pending: do we need init_$schema? 
  String $schema = init_$schema;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  // The type-name argument is not read in this method; statement 0 lists methods for the schema
  // alone.
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  // Locking the shared execution context keeps one caller's register, bind, execute and release
  // steps from interleaving with another's.
  synchronized (execCtx)
  {    
      // Statement 0 takes a single parameter, the schema.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlToplevelType_SJProfileKeys.getKey(0), 0);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.methodIter(resultSet);
        
      }
      
      finally
      {
        
        // Always frees the registered statement, also when the bind or the query throws.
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
// With no overload, statement 1 binds the schema and method name; with one, for example 3,
// statement 2 binds the schema, method name and 3. The type name is not bound on either path.
if (init_$overload == null)
{
  
{
  String $schema = init_$schema;
  String $methodName = init_$methodName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 1 expects two parameters, in the order schema then method name.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlToplevelType_SJProfileKeys.getKey(0), 1);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$methodName);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.resultIter(resultSet);
        
      }
      
      finally
      {
        
        // Runs before the iterator reaches the caller, after it has wrapped the result set.
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

else
  
{
  
{
  String $schema = init_$schema;
  String $methodName = init_$methodName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  Integer $overload = init_$overload;
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlToplevelType_SJProfileKeys.getKey(0), 2);
      try
      {
        
        // Statement 2 takes schema, method name and overload in that order, as statement 4 below
        // does.
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$methodName);
        
        // The overload goes third here, one position earlier than in the package queries, because
        // no type name is bound.
        rtStatement.setIntWrapper(3,$overload);
        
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
// Same branch as for results: statement 3 without an overload, statement 4 with one.
if (init_$overload == null)
{
  
{
  String $schema = init_$schema;
  String $methodName = init_$methodName;
  // The default context is read on each call, so whichever context is installed at that moment is
  // used.
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 3 returns parameter rows for the schema and method name.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlToplevelType_SJProfileKeys.getKey(0), 3);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$methodName);
        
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
      // Statement 4 adds the overload as parameter 3, after the schema and method name.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlToplevelType_SJProfileKeys.getKey(0), 4);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$methodName);
        
        rtStatement.setIntWrapper(3,$overload);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.paramIter(resultSet);
        
      }
      
      finally
      {
        
        // Released on every exit from the try block.
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

}

}
